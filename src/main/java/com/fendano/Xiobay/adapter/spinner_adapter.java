/*
 * Feeds a spinner with PackageVO items and labels each row, both collapsed and in the drop-down,
 * with getPackageTitle instead of the item's toString.
 */
package com.fendano.Xiobay.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.SubAttributeVO;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Spinner of a product's variants (packages); each entry shows the option titles of its attributes,
 * e.g. "Red / L", in the order of the product's attribute labels.
 */
public class spinner_adapter extends ArrayAdapter<PackageVO> {

    public spinner_adapter(Activity context, ArrayList<PackageVO> packageVOS) {
        super(context, android.R.layout.simple_spinner_item, packageVOS);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_spinner_item has a TextView as its root, so the cast holds; the default text is
        // overwritten right after.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getPackageTitle(getItem(position)));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setText(getPackageTitle(getItem(position)));
        return textView;
    }

    /**
     * The variant's option titles joined by " / "; the package sku when it has no attribute options.
     */
    public static String getPackageTitle(PackageVO packageVO) {
        StringBuilder title = new StringBuilder();
        // The label JSON sets the order: each entry's "key" is looked up in the attribute map, and
        // keys without an entry are skipped, so "Red / L" can shrink to "Red".
        if (packageVO.getAttributeMap() != null && packageVO.getJSONLabel() != null) {
            try {
                JSONArray labels = new JSONArray(packageVO.getJSONLabel());
                for (int i = 0; i < labels.length(); i++) {
                    SubAttributeVO subAttributeVO = packageVO.getAttributeMap().get(labels.getJSONObject(i).getString("key"));
                    if (subAttributeVO != null) {
                        if (title.length() > 0) {
                            title.append(" / ");
                        }
                        title.append(subAttributeVO.getTitle());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no labels or no matching options the title stays empty and the sku is shown; with
        // no sku either, the row is blank.
        if (title.length() == 0 && packageVO.getSku() != null) {
            title.append(packageVO.getSku());
        }
        return title.toString();
    }
}
