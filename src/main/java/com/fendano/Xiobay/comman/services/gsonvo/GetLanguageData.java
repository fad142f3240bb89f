/*
 * Holds the app's display texts as Gson reads them from the language reply: GetLanguageData maps
 * the outer "data" object, and its nested GetLanguage gives each text key its own String field.
 * Every GetLanguage field starts as "", set by its initializer when Gson runs the implicit
 * no-argument constructor, so a key the reply lacks yields an empty string rather than null. The
 * reply's status and msg keys have no field here, and Gson skips keys it cannot map, so they are
 * dropped. No method here does more than read or write one field, so behaviour on missing or odd
 * input comes from Gson and these defaults.
 */
package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * The user-visible texts delivered by the server's language call: {"data":{"status":"1","msg":"..","<key>":"<text>",..}},
 * one key per GetLanguage field (the field name is the JSON key, e.g. "notabletocommunicatewithserver").
 * PostParseGet keeps them: setLangDataObj saves the reply, getLangDataObj reads the GetLanguage back with Gson.
 */
public class GetLanguageData {

	/**
	 * Null until Gson finds a "data" object or setData is called; a reply without "data" leaves it
	 * null, and then no text can be read through getData(), so callers must test it first.
	 */
	private GetLanguage data;

	/**
	 * Returns the held instance itself, not a copy, so a text changed through its setters is seen
	 * by every caller that reads getData() afterwards.
	 */
	public GetLanguage getData() {
		return data;
	}

	/**
	 * Swaps the whole text set in one step; passing null makes getData() return null again, and
	 * the old GetLanguage is no longer reached from here.
	 */
	public void setData(GetLanguage data) {
		this.data = data;
	}

	/**
	 * One text per key; "" for a key the server did not send.
	 */
	public static class GetLanguage {

		/**
		 * Gson's default field naming reads the key letter for letter, so this field, unlike its
		 * lower-case neighbours, only fills from a key written "GSTorPAN" in exactly this case;
		 * any other casing leaves "".
		 */
		private String GSTorPAN = "";
		/**
		 * A JSON number or boolean under any of these keys is read as its text (15 becomes "15");
		 * an object or array in its place makes Gson throw, and no GetLanguage is built at all.
		 */
		private String aadhar_card = "";
		private String add = "";
		private String address1 = "";
		private String address1almana = "";
		private String address2 = "";
		private String address2almana = "";
		private String apply = "";
		/**
		 * billadd and billingadd are two keys with two fields; the reply filling one leaves the
		 * other at "", and nothing here copies one into the other.
		 */
		private String billadd = "";
		private String billingadd = "";
		private String businfo_text = "";
		private String cartempty = "";
		private String checkinternet = "";
		private String choosestate = "";
		private String city = "";
		/**
		 * city and city_area are separate keys, as are selectcity_area and entercityname below;
		 * each field holds only its own text.
		 */
		private String city_area = "";
		private String ckb_PrivacyPolicy = "";
		private String comment = "";
		private String companyname = "";
		private String continueshopping = "";
		private String continuetext = "";
		private String country = "";
		/**
		 * Matched against the key exactly as this name is spelled; renaming the field to any other
		 * spelling would leave it at "" for a reply that still sends this key.
		 */
		private String country_selecion = "";
		private String deliveryaddress = "";
		private String discount = "";
		private String district = "";
		/**
		 * Mixed case again: the key must carry the capital I, as must zipcodeIssue and
		 * updatecartYes further down.
		 */
		private String districtIssue = "";
		private String email = "";
		private String enter_address1 = "";
		private String enter_address2 = "";
		private String enter_companyname = "";
		private String entercityname = "";
		private String entercode = "";
		private String entergst_number = "";
		private String enteridentification = "";
		private String failedtoplaceorder = "";
		/**
		 * Same rule as country_selecion: this spelling is the key, so it stays as written unless
		 * the reply's key changes with it.
		 */
		private String fillallmadatoryfields = "";
		private String fillalluservalue = "";
		private String firstname = "";
		private String grandtotal = "";
		/**
		 * The digits belong to the key name; this class stores only the message text and checks no
		 * length itself.
		 */
		private String gst_error_15digits = "";
		private String identissue = "";
		private String lastname = "";
		private String maximumqty = "";
		private String mobilenumber = "";
		private String mycart = "";
		/**
		 * A field named no is legal in Java and maps the key "no"; it holds a String like any
		 * other, not a boolean.
		 */
		private String no = "";
		private String noproductinwishlist = "";
		/**
		 * A JSON null under this or any key is still written by Gson, replacing the "" default
		 * with null, so a getter can return null even though every initializer is "".
		 */
		private String notabletocommunicatewithserver = "";
		/**
		 * ok, yes and no are independent texts; none is derived from another, so each must come in
		 * the reply or stays "".
		 */
		private String ok = "";
		private String orderconfirm = "";
		private String otpalert = "";
		private String otpvalue = "";
		private String outofstock = "";
		private String pancard_enter = "";
		private String pancard_error_10digit = "";
		/**
		 * password and passwordlength are separate texts; the class keeps no number for a length,
		 * only what the reply sends.
		 */
		private String password = "";
		private String passwordlength = "";
		private String paymentmethodnotavailable = "";
		private String phonecode = "";
		private String placeorder = "";
		private String pleaseenterotp = "";
		private String post_zone = "";
		private String proceedtopayment = "";
		private String productaddedwishlist = "";
		private String removefromwishlist = "";
		private String selectaddress = "";
		private String selectcity_area = "";
		private String selectpaymentmethod = "";
		private String selectpost_zone = "";
		private String sendotpon = "";
		/**
		 * shippadd, shipping, shipping_address and shippingadd are four separate keys; the reply
		 * may fill any subset, and the rest stay "".
		 */
		private String shippadd = "";
		private String shipping = "";
		private String shipping_address = "";
		private String shippingadd = "";
		private String signup = "";
		private String sorryproductoutofstock = "";
		private String state = "";
		private String state_selection = "";
		private String stroff = "";
		private String strtotal = "";
		private String submit = "";
		private String subtotal = "";
		private String tax = "";
		private String tax_id = "";
		private String unabletocreateimage = "";
		private String updatecart = "";
		/**
		 * updatecart, updatecartYes and updatecartproceed are read independently; filling
		 * updatecart does not fill the other two.
		 */
		private String updatecartYes = "";
		private String updatecartproceed = "";
		private String updateordercoupen = "";
		private String validemail = "";
		private String validmobilenumber = "";
		private String viewcoupons = "";
		private String yes = "";
		private String youcannotpurchaseproduct = "";
		private String zipcode = "";
		private String zipcodeIssue = "";
		/**
		 * These fields sit outside the alphabetical run above; Gson matches by name, not by
		 * position, so field order has no effect on parsing.
		 */
		private String myorders = "";
		private String checkpayment = "";
		private String selectstore = "";
		private String retry = "";
		private String home = "";
		private String wishlist = "";
		private String mywallet = "";
		private String paylatercredits = "";
		private String webstore = "";
		private String information = "";
		/**
		 * Adding a text means a new String field with a "" initializer plus its getter and setter,
		 * and the reply key must equal the field name.
		 */
		private String pickupstores = "";

		/**
		 * Getters return the stored reference with no fallback: "" if neither Gson nor a setter
		 * wrote the field, otherwise whatever was written last, null included.
		 */
		public String getGSTorPAN() {
			return GSTorPAN;
		}

		/**
		 * Setters store the argument as given, with no trim or null check; setGSTorPAN(null) makes
		 * getGSTorPAN() return null instead of "".
		 */
		public void setGSTorPAN(String GSTorPAN) {
			this.GSTorPAN = GSTorPAN;
		}

		/**
		 * The underscore stays in the accessor name, matching the field and the key; only the
		 * first letter after get is raised.
		 */
		public String getAadhar_card() {
			return aadhar_card;
		}

		public void setAadhar_card(String aadhar_card) {
			this.aadhar_card = aadhar_card;
		}

		public String getAdd() {
			return add;
		}

		public void setAdd(String add) {
			this.add = add;
		}

		public String getAddress1() {
			return address1;
		}

		public void setAddress1(String address1) {
			this.address1 = address1;
		}

		/**
		 * Separate from getAddress1; each returns only its own key's text, so one may be "" while
		 * the other is filled.
		 */
		public String getAddress1almana() {
			return address1almana;
		}

		public void setAddress1almana(String address1almana) {
			this.address1almana = address1almana;
		}

		public String getAddress2() {
			return address2;
		}

		public void setAddress2(String address2) {
			this.address2 = address2;
		}

		public String getAddress2almana() {
			return address2almana;
		}

		public void setAddress2almana(String address2almana) {
			this.address2almana = address2almana;
		}

		public String getApply() {
			return apply;
		}

		public void setApply(String apply) {
			this.apply = apply;
		}

		public String getBilladd() {
			return billadd;
		}

		public void setBilladd(String billadd) {
			this.billadd = billadd;
		}

		public String getBillingadd() {
			return billingadd;
		}

		public void setBillingadd(String billingadd) {
			this.billingadd = billingadd;
		}

		public String getBusinfo_text() {
			return businfo_text;
		}

		public void setBusinfo_text(String businfo_text) {
			this.businfo_text = businfo_text;
		}

		public String getCartempty() {
			return cartempty;
		}

		public void setCartempty(String cartempty) {
			this.cartempty = cartempty;
		}

		public String getCheckinternet() {
			return checkinternet;
		}

		public void setCheckinternet(String checkinternet) {
			this.checkinternet = checkinternet;
		}

		public String getChoosestate() {
			return choosestate;
		}

		public void setChoosestate(String choosestate) {
			this.choosestate = choosestate;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCity_area() {
			return city_area;
		}

		public void setCity_area(String city_area) {
			this.city_area = city_area;
		}

		public String getCkb_PrivacyPolicy() {
			return ckb_PrivacyPolicy;
		}

		public void setCkb_PrivacyPolicy(String ckb_PrivacyPolicy) {
			this.ckb_PrivacyPolicy = ckb_PrivacyPolicy;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public String getCompanyname() {
			return companyname;
		}

		public void setCompanyname(String companyname) {
			this.companyname = companyname;
		}

		public String getContinueshopping() {
			return continueshopping;
		}

		public void setContinueshopping(String continueshopping) {
			this.continueshopping = continueshopping;
		}

		public String getContinuetext() {
			return continuetext;
		}

		public void setContinuetext(String continuetext) {
			this.continuetext = continuetext;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		/**
		 * Returns "" when the reply used a differently spelled key, since only this spelling is
		 * mapped.
		 */
		public String getCountry_selecion() {
			return country_selecion;
		}

		public void setCountry_selecion(String country_selecion) {
			this.country_selecion = country_selecion;
		}

		public String getDeliveryaddress() {
			return deliveryaddress;
		}

		public void setDeliveryaddress(String deliveryaddress) {
			this.deliveryaddress = deliveryaddress;
		}

		public String getDiscount() {
			return discount;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public String getDistrict() {
			return district;
		}

		public void setDistrict(String district) {
			this.district = district;
		}

		public String getDistrictIssue() {
			return districtIssue;
		}

		public void setDistrictIssue(String districtIssue) {
			this.districtIssue = districtIssue;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEnter_address1() {
			return enter_address1;
		}

		public void setEnter_address1(String enter_address1) {
			this.enter_address1 = enter_address1;
		}

		public String getEnter_address2() {
			return enter_address2;
		}

		public void setEnter_address2(String enter_address2) {
			this.enter_address2 = enter_address2;
		}

		public String getEnter_companyname() {
			return enter_companyname;
		}

		public void setEnter_companyname(String enter_companyname) {
			this.enter_companyname = enter_companyname;
		}

		public String getEntercityname() {
			return entercityname;
		}

		public void setEntercityname(String entercityname) {
			this.entercityname = entercityname;
		}

		public String getEntercode() {
			return entercode;
		}

		public void setEntercode(String entercode) {
			this.entercode = entercode;
		}

		public String getEntergst_number() {
			return entergst_number;
		}

		public void setEntergst_number(String entergst_number) {
			this.entergst_number = entergst_number;
		}

		public String getEnteridentification() {
			return enteridentification;
		}

		public void setEnteridentification(String enteridentification) {
			this.enteridentification = enteridentification;
		}

		public String getFailedtoplaceorder() {
			return failedtoplaceorder;
		}

		public void setFailedtoplaceorder(String failedtoplaceorder) {
			this.failedtoplaceorder = failedtoplaceorder;
		}

		public String getFillallmadatoryfields() {
			return fillallmadatoryfields;
		}

		public void setFillallmadatoryfields(String fillallmadatoryfields) {
			this.fillallmadatoryfields = fillallmadatoryfields;
		}

		public String getFillalluservalue() {
			return fillalluservalue;
		}

		public void setFillalluservalue(String fillalluservalue) {
			this.fillalluservalue = fillalluservalue;
		}

		public String getFirstname() {
			return firstname;
		}

		public void setFirstname(String firstname) {
			this.firstname = firstname;
		}

		public String getGrandtotal() {
			return grandtotal;
		}

		public void setGrandtotal(String grandtotal) {
			this.grandtotal = grandtotal;
		}

		public String getGst_error_15digits() {
			return gst_error_15digits;
		}

		public void setGst_error_15digits(String gst_error_15digits) {
			this.gst_error_15digits = gst_error_15digits;
		}

		public String getIdentissue() {
			return identissue;
		}

		public void setIdentissue(String identissue) {
			this.identissue = identissue;
		}

		public String getLastname() {
			return lastname;
		}

		public void setLastname(String lastname) {
			this.lastname = lastname;
		}

		/**
		 * Returns text, not a quantity; the reply's wording is kept as is and no number is parsed
		 * from it.
		 */
		public String getMaximumqty() {
			return maximumqty;
		}

		public void setMaximumqty(String maximumqty) {
			this.maximumqty = maximumqty;
		}

		public String getMobilenumber() {
			return mobilenumber;
		}

		public void setMobilenumber(String mobilenumber) {
			this.mobilenumber = mobilenumber;
		}

		public String getMycart() {
			return mycart;
		}

		public void setMycart(String mycart) {
			this.mycart = mycart;
		}

		/**
		 * Returns the text sent under the key "no", not a flag; its value is whatever the reply
		 * held.
		 */
		public String getNo() {
			return no;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public String getNoproductinwishlist() {
			return noproductinwishlist;
		}

		public void setNoproductinwishlist(String noproductinwishlist) {
			this.noproductinwishlist = noproductinwishlist;
		}

		/**
		 * With {"data":{"notabletocommunicatewithserver":"X"}} parsed,
		 * getData().getNotabletocommunicatewithserver() returns "X"; with the key absent it
		 * returns "".
		 */
		public String getNotabletocommunicatewithserver() {
			return notabletocommunicatewithserver;
		}

		/**
		 * Stores a text without any reply; a later Gson parse yields a fresh GetLanguage that
		 * starts from "" again, not from this value.
		 */
		public void setNotabletocommunicatewithserver(String notabletocommunicatewithserver) {
			this.notabletocommunicatewithserver = notabletocommunicatewithserver;
		}

		public String getOk() {
			return ok;
		}

		public void setOk(String ok) {
			this.ok = ok;
		}

		public String getOrderconfirm() {
			return orderconfirm;
		}

		public void setOrderconfirm(String orderconfirm) {
			this.orderconfirm = orderconfirm;
		}

		public String getOtpalert() {
			return otpalert;
		}

		public void setOtpalert(String otpalert) {
			this.otpalert = otpalert;
		}

		public String getOtpvalue() {
			return otpvalue;
		}

		public void setOtpvalue(String otpvalue) {
			this.otpvalue = otpvalue;
		}

		public String getOutofstock() {
			return outofstock;
		}

		public void setOutofstock(String outofstock) {
			this.outofstock = outofstock;
		}

		public String getPancard_enter() {
			return pancard_enter;
		}

		public void setPancard_enter(String pancard_enter) {
			this.pancard_enter = pancard_enter;
		}

		/**
		 * Like gst_error_15digits, the digits are part of the name only; no length is checked
		 * here.
		 */
		public String getPancard_error_10digit() {
			return pancard_error_10digit;
		}

		public void setPancard_error_10digit(String pancard_error_10digit) {
			this.pancard_error_10digit = pancard_error_10digit;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public String getPasswordlength() {
			return passwordlength;
		}

		public void setPasswordlength(String passwordlength) {
			this.passwordlength = passwordlength;
		}

		public String getPaymentmethodnotavailable() {
			return paymentmethodnotavailable;
		}

		public void setPaymentmethodnotavailable(String paymentmethodnotavailable) {
			this.paymentmethodnotavailable = paymentmethodnotavailable;
		}

		public String getPhonecode() {
			return phonecode;
		}

		public void setPhonecode(String phonecode) {
			this.phonecode = phonecode;
		}

		public String getPlaceorder() {
			return placeorder;
		}

		public void setPlaceorder(String placeorder) {
			this.placeorder = placeorder;
		}

		public String getPleaseenterotp() {
			return pleaseenterotp;
		}

		public void setPleaseenterotp(String pleaseenterotp) {
			this.pleaseenterotp = pleaseenterotp;
		}

		/**
		 * post_zone and selectpost_zone are separate keys; each getter reads only its own.
		 */
		public String getPost_zone() {
			return post_zone;
		}

		public void setPost_zone(String post_zone) {
			this.post_zone = post_zone;
		}

		public String getProceedtopayment() {
			return proceedtopayment;
		}

		public void setProceedtopayment(String proceedtopayment) {
			this.proceedtopayment = proceedtopayment;
		}

		public String getProductaddedwishlist() {
			return productaddedwishlist;
		}

		public void setProductaddedwishlist(String productaddedwishlist) {
			this.productaddedwishlist = productaddedwishlist;
		}

		public String getRemovefromwishlist() {
			return removefromwishlist;
		}

		public void setRemovefromwishlist(String removefromwishlist) {
			this.removefromwishlist = removefromwishlist;
		}

		public String getSelectaddress() {
			return selectaddress;
		}

		public void setSelectaddress(String selectaddress) {
			this.selectaddress = selectaddress;
		}

		public String getSelectcity_area() {
			return selectcity_area;
		}

		public void setSelectcity_area(String selectcity_area) {
			this.selectcity_area = selectcity_area;
		}

		public String getSelectpaymentmethod() {
			return selectpaymentmethod;
		}

		public void setSelectpaymentmethod(String selectpaymentmethod) {
			this.selectpaymentmethod = selectpaymentmethod;
		}

		public String getSelectpost_zone() {
			return selectpost_zone;
		}

		public void setSelectpost_zone(String selectpost_zone) {
			this.selectpost_zone = selectpost_zone;
		}

		public String getSendotpon() {
			return sendotpon;
		}

		public void setSendotpon(String sendotpon) {
			this.sendotpon = sendotpon;
		}

		public String getShippadd() {
			return shippadd;
		}

		public void setShippadd(String shippadd) {
			this.shippadd = shippadd;
		}

		public String getShipping() {
			return shipping;
		}

		public void setShipping(String shipping) {
			this.shipping = shipping;
		}

		public String getShipping_address() {
			return shipping_address;
		}

		public void setShipping_address(String shipping_address) {
			this.shipping_address = shipping_address;
		}

		public String getShippingadd() {
			return shippingadd;
		}

		public void setShippingadd(String shippingadd) {
			this.shippingadd = shippingadd;
		}

		public String getSignup() {
			return signup;
		}

		public void setSignup(String signup) {
			this.signup = signup;
		}

		public String getSorryproductoutofstock() {
			return sorryproductoutofstock;
		}

		public void setSorryproductoutofstock(String sorryproductoutofstock) {
			this.sorryproductoutofstock = sorryproductoutofstock;
		}

		/**
		 * Returns the text sent under the key "state"; it has no link to GetStateData rows.
		 */
		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getState_selection() {
			return state_selection;
		}

		public void setState_selection(String state_selection) {
			this.state_selection = state_selection;
		}

		public String getStroff() {
			return stroff;
		}

		public void setStroff(String stroff) {
			this.stroff = stroff;
		}

		public String getStrtotal() {
			return strtotal;
		}

		public void setStrtotal(String strtotal) {
			this.strtotal = strtotal;
		}

		public String getSubmit() {
			return submit;
		}

		public void setSubmit(String submit) {
			this.submit = submit;
		}

		public String getSubtotal() {
			return subtotal;
		}

		public void setSubtotal(String subtotal) {
			this.subtotal = subtotal;
		}

		/**
		 * tax, tax_id, subtotal, grandtotal and strtotal hold texts, not amounts, and nothing here
		 * adds them up or parses them.
		 */
		public String getTax() {
			return tax;
		}

		public void setTax(String tax) {
			this.tax = tax;
		}

		public String getTax_id() {
			return tax_id;
		}

		public void setTax_id(String tax_id) {
			this.tax_id = tax_id;
		}

		public String getUnabletocreateimage() {
			return unabletocreateimage;
		}

		public void setUnabletocreateimage(String unabletocreateimage) {
			this.unabletocreateimage = unabletocreateimage;
		}

		public String getUpdatecart() {
			return updatecart;
		}

		public void setUpdatecart(String updatecart) {
			this.updatecart = updatecart;
		}

		public String getUpdatecartYes() {
			return updatecartYes;
		}

		public void setUpdatecartYes(String updatecartYes) {
			this.updatecartYes = updatecartYes;
		}

		public String getUpdatecartproceed() {
			return updatecartproceed;
		}

		public void setUpdatecartproceed(String updatecartproceed) {
			this.updatecartproceed = updatecartproceed;
		}

		/**
		 * Read from the key spelled "updateordercoupen"; the accessor name follows that spelling,
		 * so a search for a differently spelled name will miss it.
		 */
		public String getUpdateordercoupen() {
			return updateordercoupen;
		}

		public void setUpdateordercoupen(String updateordercoupen) {
			this.updateordercoupen = updateordercoupen;
		}

		public String getValidemail() {
			return validemail;
		}

		public void setValidemail(String validemail) {
			this.validemail = validemail;
		}

		public String getValidmobilenumber() {
			return validmobilenumber;
		}

		public void setValidmobilenumber(String validmobilenumber) {
			this.validmobilenumber = validmobilenumber;
		}

		public String getViewcoupons() {
			return viewcoupons;
		}

		public void setViewcoupons(String viewcoupons) {
			this.viewcoupons = viewcoupons;
		}

		public String getYes() {
			return yes;
		}

		public void setYes(String yes) {
			this.yes = yes;
		}

		public String getYoucannotpurchaseproduct() {
			return youcannotpurchaseproduct;
		}

		public void setYoucannotpurchaseproduct(String youcannotpurchaseproduct) {
			this.youcannotpurchaseproduct = youcannotpurchaseproduct;
		}

		/**
		 * zipcode and zipcodeIssue, with its capital I, are two keys; each getter returns only its
		 * own text.
		 */
		public String getZipcode() {
			return zipcode;
		}

		public void setZipcode(String zipcode) {
			this.zipcode = zipcode;
		}

		public String getZipcodeIssue() {
			return zipcodeIssue;
		}

		public void setZipcodeIssue(String zipcodeIssue) {
			this.zipcodeIssue = zipcodeIssue;
		}

		/**
		 * From the later block of fields; behaves like every other getter, returning "" until a
		 * value is written.
		 */
		public String getMyorders() {
			return myorders;
		}

		public void setMyorders(String myorders) {
			this.myorders = myorders;
		}

		public String getCheckpayment() {
			return checkpayment;
		}

		public void setCheckpayment(String checkpayment) {
			this.checkpayment = checkpayment;
		}

		public String getSelectstore() {
			return selectstore;
		}

		public void setSelectstore(String selectstore) {
			this.selectstore = selectstore;
		}

		public String getRetry() {
			return retry;
		}

		public void setRetry(String retry) {
			this.retry = retry;
		}

		public String getHome() {
			return home;
		}

		public void setHome(String home) {
			this.home = home;
		}

		public String getWishlist() {
			return wishlist;
		}

		public void setWishlist(String wishlist) {
			this.wishlist = wishlist;
		}

		public String getMywallet() {
			return mywallet;
		}

		public void setMywallet(String mywallet) {
			this.mywallet = mywallet;
		}

		public String getPaylatercredits() {
			return paylatercredits;
		}

		public void setPaylatercredits(String paylatercredits) {
			this.paylatercredits = paylatercredits;
		}

		public String getWebstore() {
			return webstore;
		}

		public void setWebstore(String webstore) {
			this.webstore = webstore;
		}

		public String getInformation() {
			return information;
		}

		public void setInformation(String information) {
			this.information = information;
		}

		/**
		 * Gson fills fields directly and never calls these accessors, so a getter's name may
		 * differ from the key without effect on parsing, but the field name may not.
		 */
		public String getPickupstores() {
			return pickupstores;
		}

		/**
		 * Accepts any String; no setter here checks content, so blanks or very long texts pass
		 * through unchanged.
		 */
		public void setPickupstores(String pickupstores) {
			this.pickupstores = pickupstores;
		}

	}
}
