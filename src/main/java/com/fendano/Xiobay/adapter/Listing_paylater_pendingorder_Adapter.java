/*
 * Shows pending pay-later orders as checkable rows and reports each check or uncheck to the owner
 * through OnCheckBoxClickListener, passing the whole backing list. Each bind fills in the order
 * code, dollar total, status and formatted order date. It then turns the row red when the due date
 * is "0000-00-00" or earlier than today, and otherwise restores the colours captured when the
 * holder was built. The selection lives in a flag on each PaylaterPendingOrderVOS, so ticks
 * survive recycling and the owner can find the selected orders in the list it receives.
 */
package com.fendano.Xiobay.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.vos.PaylaterPendingOrderVOS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Listing_paylater_pendingorder_Adapter  extends RecyclerView.Adapter<Listing_paylater_pendingorder_Adapter.MyViewHolder>{

    private OnCheckBoxClickListener checkBoxClickListener;
    private List<PaylaterPendingOrderVOS> paylaterPendingOrderList;

    public interface OnCheckBoxClickListener{
        /**
         * Gets the whole list rather than the toggled order, so an implementation finds the
         * selection by reading each element's flag; isChecked is the new state of the row that
         * changed.
         */
        void onCheckBoxClick(List<PaylaterPendingOrderVOS> paylaterPendingOrders, boolean isChecked);
    }

    public Listing_paylater_pendingorder_Adapter(OnCheckBoxClickListener checkBoxClickListener, List<PaylaterPendingOrderVOS> paylaterPendingOrders) {
       this.checkBoxClickListener = checkBoxClickListener;
       this.paylaterPendingOrderList=paylaterPendingOrders;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_OrderNo, txt_OrderTotalAmount, txt_OrderPaymentStatus, txt_OrderDate, txt_OrderDueDate;
        CheckBox ckb_orderselection;
        ColorStateList orderNoColors, totalAmountColors, paymentStatusColors, dueDateColors;
        MyViewHolder(View view) {
            super(view);
            txt_OrderNo = view.findViewById(R.id.txt_row_paylater_pendingorder_number);
            txt_OrderTotalAmount = view.findViewById(R.id.row_paylater_pendingorder_value);
            txt_OrderPaymentStatus = view.findViewById(R.id.row_paylater_pendingorder_payment_status_value);
            txt_OrderDate = view.findViewById(R.id.row_paylater_pendingorder_date);
            ckb_orderselection = view.findViewById(R.id.ckb_orderselection);
            txt_OrderDueDate = view.findViewById(R.id.row_paylater_pendingorder_dueDate_value);
            // Captured once, before any bind can paint the row red, so a recycled row that showed
            // an overdue order can be given back the layout's own colours.
            orderNoColors = txt_OrderNo.getTextColors();
            totalAmountColors = txt_OrderTotalAmount.getTextColors();
            paymentStatusColors = txt_OrderPaymentStatus.getTextColors();
            dueDateColors = txt_OrderDueDate.getTextColors();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_paylater_pending_order, parent, false);

        return new Listing_paylater_pendingorder_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

       // Final because the checkbox listener below writes the selection flag into this order.
       final PaylaterPendingOrderVOS getAllPaylaterPendingOrders = paylaterPendingOrderList.get(position);

        holder.txt_OrderNo.setText(getAllPaylaterPendingOrders.getOrder_code());
        String s = Tags.LABEL_DOLLAR_SIGN+getAllPaylaterPendingOrders.getGrand_total();
        holder.txt_OrderTotalAmount.setText(s);
        holder.txt_OrderPaymentStatus.setText(getAllPaylaterPendingOrders.getStatus());
        // Detach the recycled row's listener so restoring the state does not update another order
        holder.ckb_orderselection.setOnCheckedChangeListener(null);
        // Restores the stored selection, so a row scrolled away and back shows the same tick.
        holder.ckb_orderselection.setChecked(getAllPaylaterPendingOrders.isBln_SelectionItem());

        // The created date is parsed as yyyy-MM-dd and shown with a short month name, an unpadded
        // day and the year, so day 05 prints as 5; month names follow the device's default locale.
        // On a ParseException only the stack trace is printed and txt_OrderDate keeps its earlier
        // text.
        String strOriginalDate = getAllPaylaterPendingOrders.getCreated_date();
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
        String str_PaymentDueDate = getAllPaylaterPendingOrders.getStr_PaymentDueDate();

        // A due date of "0000-00-00" leaves the due-date text blank and turns the whole row red
        // without comparing it to today.
        if (str_PaymentDueDate.equalsIgnoreCase("0000-00-00")){
            holder.txt_OrderDueDate.setText("");
            holder.txt_OrderDueDate.setTextColor(Color.parseColor("#FF0000"));
            holder.txt_OrderPaymentStatus.setTextColor(Color.parseColor("#FF0000"));
            holder.txt_OrderNo.setTextColor(Color.parseColor("#FF0000"));
            holder.txt_OrderTotalAmount.setTextColor(Color.parseColor("#FF0000"));
        }else {
            SimpleDateFormat originalFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            // Shown as dd-MM-yyyy; if parsing fails the due-date view keeps its earlier text.
            SimpleDateFormat targetFormat1 = new SimpleDateFormat("dd-MM-yyyy");
            Date date1;
            String formattedDate1 = "";
            try {
                date1 = originalFormat1.parse(str_PaymentDueDate);
                formattedDate1 = targetFormat1.format(date1);
                holder.txt_OrderDueDate.setText(formattedDate1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Today's date is written in the same yyyy-MM-dd pattern so the check below can
            // compare strings. A due date two days before today compares above zero and turns the
            // row red, while a due date equal to today gives zero and keeps the normal colours.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedonDate = df.format(c.getTime());

            Log.v("log_tag","Get Current Date "+formattedonDate);

            // yyyy-MM-dd strings compare in date order; a past due date marks the row red
            if(formattedonDate.compareTo(str_PaymentDueDate) <= 0){
                Log.v("log_tag","Get My Time Less 0 Here it is not red");
                // Each branch sets all four colours, because a recycled holder may still be red
                // from an overdue order.
                holder.txt_OrderDueDate.setTextColor(holder.dueDateColors);
                holder.txt_OrderPaymentStatus.setTextColor(holder.paymentStatusColors);
                holder.txt_OrderNo.setTextColor(holder.orderNoColors);
                holder.txt_OrderTotalAmount.setTextColor(holder.totalAmountColors);
            }else {
                Log.v("log_tag","Get My Time Greater 0 Here all is red");
                holder.txt_OrderDueDate.setTextColor(Color.parseColor("#FF0000"));
                holder.txt_OrderPaymentStatus.setTextColor(Color.parseColor("#FF0000"));
                holder.txt_OrderNo.setTextColor(Color.parseColor("#FF0000"));
                holder.txt_OrderTotalAmount.setTextColor(Color.parseColor("#FF0000"));
            }
        }

        // Attached only after setChecked, so restoring the state does not fire it; a user change
        // stores the new state on this row's order and hands the whole list and that state to
        // checkBoxClickListener.
        holder.ckb_orderselection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    getAllPaylaterPendingOrders.setBln_SelectionItem(true);
                    checkBoxClickListener.onCheckBoxClick(paylaterPendingOrderList, true);
                } else {
                    getAllPaylaterPendingOrders.setBln_SelectionItem(false);
                    checkBoxClickListener.onCheckBoxClick(paylaterPendingOrderList, false);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return paylaterPendingOrderList.size();

    }
}
