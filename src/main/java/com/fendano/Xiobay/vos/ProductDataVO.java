package com.fendano.Xiobay.vos;

/**
 * One product line of the re-priced cart: product id, quantity and the pieces per unit.
 */
public class ProductDataVO {

	private String prdProductID;
	/**
	 * prdQty is boxed and may be null. allPiecesData is primitive and reads 0 when it was never
	 * set.
	 */
	private Double prdQty;
	private double allPiecesData;

	public String getPrdProductID() {
		return prdProductID;
	}

	public void setPrdProductID(String prdProductID) {
		this.prdProductID = prdProductID;
	}

	public Double getPrdQty() {
		return prdQty;
	}

	public void setPrdQty(Double prdQty) {
		this.prdQty = prdQty;
	}

	public double getAllPiecesData() {
		return allPiecesData;
	}

	public void setAllPiecesData(double allPiecesData) {
		this.allPiecesData = allPiecesData;
	}
}
