/*
 * Spinner adapter that shows each UserDetailsVO as the user's first and last name, with the first
 * letter of each part upper-cased. getView reuses row views through a ViewHolder kept in the
 * view's tag. getDropDownView delegates to getView, so both spinner states use the
 * custom_spinner_address layout.
 */
package com.fendano.Xiobay.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.vos.UserDetailsVO;

import java.util.ArrayList;

public class address_spin_adap extends ArrayAdapter<UserDetailsVO> {
    // Context
    Context mcontext;

    // Array List
    ArrayList<UserDetailsVO> mArrayList;
    LayoutInflater inflter;

    // Constructor
    public address_spin_adap(Context context, int textViewResourceId, ArrayList<UserDetailsVO> objects) {
        super(context, textViewResourceId, objects);
        this.mArrayList = objects;
        this.mcontext = context;
        inflter = LayoutInflater.from(mcontext);
    }

    public class ViewHolder {
        TextView mTextviewAddressName;
    }

    @Override
    public int getCount() {
        // The count comes from the list kept here, which is the same list handed to ArrayAdapter.
        return mArrayList.size();
    }

    @Override
    public UserDetailsVO getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // The open list draws its rows like the closed spinner (ArrayAdapter's own rows need getItem).
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data size time )
    public View getView(int position, View convertView, ViewGroup parent) {

        // Holder pattern implementation
        ViewHolder holder= null;
        // Inflates the layout and looks up the text view only for a new row; a recycled
        // convertView already carries its holder in the tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflter.inflate(R.layout.custom_spinner_address, parent, false);
            // Locate the TextViews in custom_spinner_address.xml
            holder.mTextviewAddressName = convertView.findViewById(R.id.row_change_address_textview_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        String str_FirstLetterCaps, str_LastNameLetterCaps;
        // An empty name part stays empty instead of calling substring on it; "xyz" becomes "Xyz",
        // and a one-letter "a" becomes "A" because substring(1) returns "".
        if ((mArrayList.get(position).getApp_user_firstname().equalsIgnoreCase("")))
        {
            str_FirstLetterCaps = "";
        } else
        {
            str_FirstLetterCaps = mArrayList.get(position).getApp_user_firstname().substring(0, 1).toUpperCase() + mArrayList.get(position).getApp_user_firstname().substring(1);
        }
        if ((mArrayList.get(position).getApp_user_lastname().equalsIgnoreCase("")))
        {
            str_LastNameLetterCaps = "";
        } else
        {
            str_LastNameLetterCaps =  mArrayList.get(position).getApp_user_lastname().substring(0, 1).toUpperCase() +  mArrayList.get(position).getApp_user_lastname().substring(1);
        }

        Log.v("log_tag","Name "+str_FirstLetterCaps);
        // The joining space is always added, so an empty first name gives text that starts with a
        // space.
        holder.mTextviewAddressName.setText(str_FirstLetterCaps+" "+str_LastNameLetterCaps);

        return convertView;
    }

}
