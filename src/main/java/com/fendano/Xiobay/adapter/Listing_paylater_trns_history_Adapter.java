/*
 * Binds PaylaterTrsHistoryDeatilsVO records to text-only rows showing the order id, a
 * dollar-prefixed total, payment mode, payment status and a formatted payment date. Each bind
 * reads the element at its position straight from the list passed to the constructor, so changes
 * to that list appear once the owner notifies the adapter.
 */
package com.fendano.Xiobay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.vos.PaylaterTrsHistoryDeatilsVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Read-only list of pay-later payments, and of the user's orders (FragmentMyOrders); rows have no
 * listeners, so recycling only has to refresh the text.
 */
public class Listing_paylater_trns_history_Adapter  extends RecyclerView.Adapter<Listing_paylater_trns_history_Adapter.MyViewHolder>{

    private List<PaylaterTrsHistoryDeatilsVO> paylaterTrsHistoryDetails;

    private Context mContext;

    public Listing_paylater_trns_history_Adapter(Context mContext, List<PaylaterTrsHistoryDeatilsVO> paylaterTrsHistoryDetails) {
        this.mContext = mContext;
        this.paylaterTrsHistoryDetails = paylaterTrsHistoryDetails;
    }

    /**
     * Looks up the five text views once per inflated row, so later binds do not search the layout
     * again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_OrderNo, txt_OrderTotalAmount, txt_OrderPaymentMode, txt_OrderPaymentStatus, txt_OrderDate;
        MyViewHolder(View view) {
            super(view);
            txt_OrderNo = view.findViewById(R.id.row_paylater_order_textview_order_details);
            txt_OrderTotalAmount = view.findViewById(R.id.row_paylater_textview_total);
            txt_OrderPaymentMode = view.findViewById(R.id.row_paylater_textview_pmode_value);
            txt_OrderPaymentStatus = view.findViewById(R.id.row_paylater_textview_payment_status_value);
            txt_OrderDate = view.findViewById(R.id.row_paylater_textview_date);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trsc_history_order, parent, false);

        return new Listing_paylater_trns_history_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

       final PaylaterTrsHistoryDeatilsVO paylaterTrsHistoryDeatilsVO = paylaterTrsHistoryDetails.get(position);
        holder.txt_OrderNo.setText(paylaterTrsHistoryDeatilsVO.getOrder_id());
        // Tags.LABEL_DOLLAR_SIGN is prefixed to getTotal_value exactly as returned, with no number
        // formatting or rounding.
        String s = Tags.LABEL_DOLLAR_SIGN+paylaterTrsHistoryDeatilsVO.getTotal_value();
        holder.txt_OrderTotalAmount.setText(s);
        holder.txt_OrderPaymentMode.setText(paylaterTrsHistoryDeatilsVO.getPayment_mode());
        holder.txt_OrderPaymentStatus.setText(paylaterTrsHistoryDeatilsVO.getPayment_status());

        // The payment date is parsed as yyyy-MM-dd and shown after "Order On " as a short month
        // name, an unpadded day and the year, so a day of 07 shows as 7; the month name follows
        // the device's default locale. If parsing fails only the stack trace is printed, and the
        // date view keeps whatever text the recycled row held.
        String strOriginalDate = paylaterTrsHistoryDeatilsVO.getPayment_date();
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM, d, yyyy");
        Date date;
        String formattedDate = "";
        try {
            date = originalFormat.parse(strOriginalDate);
            formattedDate = targetFormat.format(date);
            holder.txt_OrderDate.setText("Order On "+formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the list passed in, so items added to it show after the
        // owner notifies the adapter.
        return paylaterTrsHistoryDetails.size();
    }
}
