/*
 * Lists stores by seller name and handles a tap on a row. The tap records that the first-time
 * store choice has been made and saves the chosen store's name, seller ID, auth key, country and
 * default-store value to a private SharedPreferences file. It then copies the saved seller ID and
 * auth key into static fields on Tags, sets Tags.bln_AdapterCall, and runs
 * VersionCall.loadVersionData with the activity and the logout flag given to the constructor. Code
 * reading Tags.SUPPLIER_ID or Tags.AUTHKEY sees a newly chosen store only after such a tap.
 */
package com.fendano.Xiobay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.allcommon.VersionCall;
import com.fendano.Xiobay.vos.MultiStore;

import java.util.List;

public class MultiStore_Adapter extends RecyclerView.Adapter<MultiStore_Adapter.ViewHolder>{

    private List<MultiStore> multiStoreData;
    /**
     * Kept as an Activity, not a plain Context, because the click handler calls runOnUiThread on
     * it and hands it to VersionCall.
     */
    private Activity mCOntext;
    /**
     * Passed unchanged to loadVersionData on every tap; apart from logging, the adapter does not
     * read it.
     */
    private boolean bln_LogoutData;
    //Shared Saved Data and save data of user detail..
    public SharedPreferences mSharedPreferencesFirstTime, mSharedPreferencesStoreSelection;
    public SharedPreferences.Editor mEditorShowFirstTime;

    public MultiStore_Adapter(Activity context , List<MultiStore> listdata,boolean mlogoutData) {
        this.multiStoreData = listdata;
        this.mCOntext = context;
        this.bln_LogoutData = mlogoutData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.custom_store_selection, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MultiStore myListData = multiStoreData.get(position);
        holder.txt_Name.setText(myListData.getSellerName());
        // A new listener per bind captures this position's store, so a recycled row always acts on
        // the store it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSharedPreferencesFirstTime =  mCOntext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);
                mEditorShowFirstTime =  mSharedPreferencesFirstTime.edit();
                // commit writes synchronously, so the "1" marker is stored before the store data
                // is saved.
                mEditorShowFirstTime.putString("FirstTime", "1"); //1 = Just one Time Opened Dont show again..
                mEditorShowFirstTime.commit();                  // commit changes

                //Save the selected store data
                try {
                    // MODE_PRIVATE refers to that file to be accessible only from the same application
                    mSharedPreferencesStoreSelection =  mCOntext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor =  mSharedPreferencesStoreSelection.edit();
                    editor.putString(Tags.TAG_TWO_STORE, myListData.getSellerName());           //STORE_SELECTION
                    editor.putString(Tags.TAG_SUPPLIERID, myListData.getSellerID());            // For Supplier ID
                    editor.putString(Tags.TAG_AUTHKEY, myListData.getAuthKey());
                    editor.putString(Tags.TAG_COUNTRY, myListData.getSellerCountry());
                    editor.putString(Tags.TAG_DEFAULT_STORE, myListData.getDefaultStore());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the reads just below already see the new values.
                    editor.apply();
                } catch (Exception e) {

                }
                // The values are read back from the preferences rather than from myListData, so
                // the Tags fields get exactly what was stored; missing keys come back as "".
                String Store_Selection= mSharedPreferencesStoreSelection.getString(Tags.TAG_TWO_STORE, "");
                String Shared_SupplierID= mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, "");
                String  Shared_Auth= mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, "");
                String  Shared_CountryName= mSharedPreferencesStoreSelection.getString(Tags.TAG_COUNTRY, "");
                String  Shared_DefaultStore= mSharedPreferencesStoreSelection.getString(Tags.TAG_DEFAULT_STORE, "");
                Log.v("log_tag","Store Selection "+Store_Selection);
                Log.v("log_tag","Store SellerID "+Shared_SupplierID);
                Log.v("log_tag","Store Country "+Shared_CountryName);
                Log.v("log_tag","Store Default "+Shared_DefaultStore);
                Log.v("log_tag","Boolean2 "+bln_LogoutData);

                Tags.SUPPLIER_ID = Shared_SupplierID;
                Tags.AUTHKEY = Shared_Auth;
                Tags.bln_AdapterCall = true;

                // Click callbacks run on the main thread, so runOnUiThread executes this Runnable
                // immediately rather than queueing it.
                mCOntext.runOnUiThread(new Runnable() {
                    public void run() {
                        VersionCall mVersionCall = new VersionCall();
                        mVersionCall.loadVersionData(mCOntext, bln_LogoutData);
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return multiStoreData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_Name;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_Name = itemView.findViewById(R.id.txt_StoreName);
            relativeLayout = itemView.findViewById(R.id.rlt_StoreData);
        }
    }
}
