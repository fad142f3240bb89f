/*
 * Shows the signed-in user's wish list and lets the user create, rename and remove items or indent
 * lists. doWork starts a background loader whose executor stores the server reply in a field. The
 * loader callback then reads that field and fills either a ListView of products through
 * MyBaseAdapter or, when Tags.bln_indentListFeature is on and lists come back, a RecyclerView
 * through Grid_IndentAdapter. The edit dialog writes the list name, ID and default flag into
 * fields that indentListSave later sends. A successful save reloads the screen. Row deletion asks
 * for confirmation, calls the delete service and then updates the local database and the list. The
 * fetch, delete and save loaders all use loader ID 0, so starting one replaces whichever is still
 * pending.
 */
package com.fendano.Xiobay.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.Grid_IndentAdapter;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.services.webservice.DeleteWishlistService;
import com.fendano.Xiobay.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.Save_IndentList_Service;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.SweetAlertDialog;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment for wish list screen.
 */
public class FragmentWishList extends NonCartFragment implements BundleInterface, Grid_IndentAdapter.OnEditIconClickListenr {
    public static final String FRAGMENT_ID = "11";
    private View fragmentView = null;
    private MyBaseAdapter mBaseAdapter;
    private MainActivity mainActivity;
    private TextView mTextViewNoData, mTextViewContinueShopping;
    private ListView mListView;
    LinearLayout mLinearLayoutEmpty;
    private CommonHelper mCommonHelper;
    /**
     * mStringSkuName is a prefix put before each SKU, and mStringSkuEnable controls whether the
     * SKU line shows. mListName, mIsDefault and mListID describe the indent list being saved: the
     * dialog writes them and indentListSave reads them on the loader's worker. str_isDefault holds
     * the last spinner text. Because it is a field, it keeps its value from one dialog to the
     * next.
     */
    String mStringSkuName = "", mStringSkuEnable = "", mListName = "", mIsDefault = "", mListID = "", str_isDefault = "";
    /**
     * Each executor writes its reply here from its background task instead of returning it. The
     * matching onLoadFinished reads the same field, so a failed call leaves the previous reply in
     * place.
     */
    ServerResponseVO mServerResponseVOWishlist, mServerResponseVOWishlistDelete, serverResponseVO;
    SharedPreferences mSharedPreferencesZopimKey;
    /**
     * Each successful load replaces this reference, not its contents. MyBaseAdapter is built on
     * the same list object, so removing a row through the adapter also shrinks this list.
     */
    private ArrayList<GetOrderData.ProductList> mProductLists;

    private GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;

    private DBService mDBService;
    GetLoginData mGetLoginData;

    /*Indent details*/
    private RecyclerView rcl_IndentGridview;
    private Grid_IndentAdapter mGridIndentAdapter;
    /**
     * Replaced by the server's indent lists on each load while the indent-list feature is on;
     * Grid_IndentAdapter is built on this object.
     */
    private ArrayList<IndentListVO> mIndentListDetails;
    private LinearLayout lnr_CreateNewList;
    private TextView txt_CreateNewClick;
    /**
     * Kept as a field so the submit listener can dismiss the dialog before it starts the save.
     */
    Dialog mEditicon_Dialog;

    public FragmentWishList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mDBService = new DBService();
        mProductLists = new ArrayList<>();
        // Placeholder only; onCreateView replaces it with the parsed language data before any text
        // is set.
        mGetLanguage = new GetLanguageData.GetLanguage();

        mIndentListDetails = new ArrayList<>();
        // Placeholder; onCreateView replaces it with the stored user object, whose user ID and
        // email every service call reads.
        mGetLoginData = new GetLoginData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_wishlist, container, false);
        // The language data must be loaded before the setText calls below, because every visible
        // label comes from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // Sets a shared static marker in Tags to "WISHLIST" each time this view is built.
        Tags.str_isUserHomePage = "WISHLIST";
        mListView = fragmentView.findViewById(R.id.fragment_order_listview);
        mTextViewNoData = fragmentView.findViewById(R.id.fragment_order_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNoproductinwishlist());
        mLinearLayoutEmpty = fragmentView.findViewById(R.id.fragment_order_linear_empty);

        mTextViewContinueShopping = fragmentView.findViewById(R.id.fragment_order_textview_cart_shopping);
        mTextViewContinueShopping.setText(mGetLanguage.getContinueshopping());

        //Indent Adapter Initalization
        rcl_IndentGridview = fragmentView.findViewById(R.id.rcl_Grid_IndentList);
        lnr_CreateNewList = fragmentView.findViewById(R.id.lnr_btn_createBtn);
        txt_CreateNewClick = fragmentView.findViewById(R.id.fragment_create_new_list);

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // Both values default to "" when missing. An empty skuenabled leaves the SKU line's
        // visibility unchanged in getView.
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewContinueShopping.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentHomeNewTheme fragmentHome = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        // The key is the app_name string resource, and the value false is passed
                        // to the home fragment.
                        bundle.putBoolean(getString(R.string.app_name), false);
                        fragmentHome.setArguments(bundle);
                        mainActivity.addFragment(fragmentHome, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }
                }
        );

        txt_CreateNewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing empty values opens the dialog in create mode. The save sends an empty
                // list ID, and "" matches neither default branch, so the spinner stays enabled at
                // position 0, "Yes".
                editIconClickEvent_DialogOpen("", "", "");
            }
        });

        // Only the continue-shopping link is passed to ClickGuard; the create-list link is not.
        ClickGuard.guard(mTextViewContinueShopping);
        return fragmentView;
    }

    @Override
    public void onEditIconClick(List<IndentListVO> mArrayList, int position) {
        Log.v("log_tag", "Details " + mArrayList.get(position).getList_id());
        // Passes the tapped list's ID, name and default flag so that the dialog edits that list
        // instead of creating a new one.
        editIconClickEvent_DialogOpen(mArrayList.get(position).getList_id(), mArrayList.get(position).getList_name(), mArrayList.get(position).getIs_default());
    }

    @Override
    public void onItemClick(List<IndentListVO> mArrayList, int position) {
        Log.v("log_tag", "For Item Click ");
        FragmentWishList_IndentDetails WishList_IndentDetails = new FragmentWishList_IndentDetails();
        Bundle mBundle = new Bundle();
        // The details fragment must read these same three keys: LisID, LisSlugID and LisName.
        mBundle.putString("LisID", mArrayList.get(position).getList_id());
        mBundle.putString("LisSlugID", mArrayList.get(position).getList_slug());
        mBundle.putString("LisName", mArrayList.get(position).getList_name());
        WishList_IndentDetails.setArguments(mBundle);
        mainActivity.addFragment(WishList_IndentDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, WishList_IndentDetails.getClass().getName());
    }

    /* Edit Icon Click Event*/
    public void editIconClickEvent_DialogOpen(String mListID, String mListName, final String isDefault) {
        // Stored in fields because indentListSave reads them later from its background task, after
        // this method has returned.
        this.mListID = mListID;
        this.mListName = mListName;
        mEditicon_Dialog = new Dialog(mainActivity);
        // The transparent window background lets the dialog_indent layout draw its own shape.
        mEditicon_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Android requires requestWindowFeature before setContentView; calling it afterwards
        // throws.
        mEditicon_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mEditicon_Dialog.setContentView(R.layout.dialog_indent);
        mEditicon_Dialog.setCanceledOnTouchOutside(false);


        // These labels are matched case-insensitively by selectSpinnerValue and by the submit
        // handler. For example, "Yes" becomes mIsDefault "1".
        final List<String> list = new ArrayList<String>();
        list.add("Yes");
        list.add("No");

        // Clearing these window flags lets the soft keyboard appear for the name field inside the
        // dialog.
        mEditicon_Dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView tv_dialogSubmit = mEditicon_Dialog.findViewById(R.id.fragment_indent_submit);
        TextInputLayout edtNumber = mEditicon_Dialog.findViewById(R.id.dialog_details_listName);
        final EditText dialogIndentName = mEditicon_Dialog.findViewById(R.id.popup_edt_indentName);


        // Pre-fills the current name when editing; the field is empty when creating a new list.
        dialogIndentName.setText(this.mListName);

        final AppCompatSpinner spn_isDefaultSelection = mEditicon_Dialog.findViewById(R.id.spn_isDefaultSelection);

        Log.v("log_tag", "Is Default " + isDefault);

        // Touches outside the dialog do not close it, but a back press cancels it, and this
        // listener then dismisses it.
        mEditicon_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, list);
        spn_isDefaultSelection.setAdapter(dataAdapter);

        spn_isDefaultSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Records the chosen label ("Yes" or "No"). The submit handler turns it into "1"
                // or "0".
                str_isDefault = arg0.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // isDefault must not be null. "0" selects "No". "1" selects "Yes" and locks the spinner,
        // so the default list cannot be switched off here. Any other value, such as "" for a new
        // list, keeps position 0, "Yes".
        if (isDefault.equalsIgnoreCase("0")) {
            selectSpinnerValue(spn_isDefaultSelection, "No");
        } else if (isDefault.equalsIgnoreCase("1")) {
            spn_isDefaultSelection.setEnabled(false);
            selectSpinnerValue(spn_isDefaultSelection, "Yes");
        }


        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open as the dialog appears; onResume later hides it again for the
        // fragment.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        tv_dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Submit Form");
                // The name is trimmed, so input made only of spaces counts as empty.
                String listName = dialogIndentName.getText().toString().trim();


                // An empty name shows the mandatory-fields message and leaves the dialog open for
                // correction.
                if (listName.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).
                            text(mGetLanguage.getFillallmadatoryfields())
                            .show(mainActivity);
                } else {
                    // The outer-class qualifier is needed because the method parameter mListName
                    // shadows the field inside this anonymous class.
                    FragmentWishList.this.mListName = listName;

                    // Any case of "yes" gives "1". "No", or a value never set, gives "0".
                    if (str_isDefault.equalsIgnoreCase("yes")) {
                        mIsDefault = "1";
                    } else {
                        mIsDefault = "0";
                    }
                    mEditicon_Dialog.dismiss();
                    // mListName, mIsDefault and mListID must all be set before this call, because
                    // the save executor reads them.
                    save_Details_IndentList();
                }
            }
        });

        mEditicon_Dialog.show();
    }

    /**
     * Scans the adapter's items in order and selects the first one whose text matches
     * case-insensitively. If nothing matches, the current selection stays as it is.
     */
    private void selectSpinnerValue(AppCompatSpinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                spinner.setSelection(i);
                break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the push-notification preference file when the view is destroyed; commit writes
        // it synchronously.
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Re-shows the host activity's options bar, search icon and toolbar, skipping any that are
     * null, and hides the keyboard.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);

        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }

        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }

        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        // doWork is the only caller here that also loads data. onResume restores the chrome but
        // does not fetch the wish list.
        super.doWork();
        onResumeData();
        getWishListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the keyboard hidden whenever the fragment resumes, even after the edit dialog
        // forced it open.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    void getWishListData() {
        // restartLoader with ID 0 discards any pending loader with that ID, including a delete or
        // save that is still running.
        getLoaderManager().restartLoader(0,
                null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        // The executor writes mServerResponseVOWishlist and returns null, so the
                        // data argument below carries nothing.
                        TaskExecutor executor = new GetWishlistList(
                                mainActivity, null);
                        return new LoaderTask<TaskExecutor>(mainActivity, executor);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        // The loader can finish after the fragment is detached. Touching views or
                        // getString at that point would fail.
                        if (!isAdded())
                            return;
                        if (mPostParseGet.isNetError)
                            Snackbar.with(mainActivity).
                                    text(mGetLanguage.getCheckinternet())
                                    .show(mainActivity);
                        else if (mPostParseGet.isOtherError)
                            Snackbar.with(mainActivity).
                                    text(mGetLanguage.getNotabletocommunicatewithserver())
                                    .show(mainActivity);

                        else {
                            // A missing reply or status exits without any message and leaves the
                            // previous rows on screen.
                            if (mServerResponseVOWishlist == null || mServerResponseVOWishlist.getStatus() == null)
                                return;
                            else {
                                if (mServerResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                    if (mServerResponseVOWishlist.getData() == null) {
                                        return;
                                    } else {
                                        // Clearing first empties the list that the old adapter
                                        // shows, so stale rows disappear before the new data is
                                        // assigned.
                                        mProductLists.clear();
                                        if (mBaseAdapter != null) {
                                            mBaseAdapter.notifyDataSetChanged();
                                        }
                                        // Unchecked cast: the reply's data must be an ArrayList of
                                        // ProductList, or a ClassCastException is thrown here.
                                        mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVOWishlist.getData();

                                        if (mProductLists != null && mProductLists.size() > 0) {
                                            mLinearLayoutEmpty.setVisibility(View.GONE);
                                            mListView.setVisibility(View.VISIBLE);
                                            // Caches the fetched products in the local database
                                            // under the user's ID. This needs getData().getUser()
                                            // to be non-null.
                                            mDBService.insertAllWishlist(mainActivity, mProductLists, mGetLoginData.getData().getUser().getQes_app_user_id());
                                        } else {
                                            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                            mListView.setVisibility(View.GONE);
                                            // A fresh empty list is used, so later size checks,
                                            // such as in setBadge, see 0 instead of a null.
                                            mProductLists = new ArrayList<GetOrderData.ProductList>(0);
                                        }

                                        if (Tags.bln_indentListFeature) {

                                            // The old lists are cleared before the reference is
                                            // replaced. The reply's indent list must be non-null,
                                            // or the size call below throws.
                                            mIndentListDetails.clear();
                                            mIndentListDetails = mServerResponseVOWishlist.getIndentListFeatureDetails();
                                            Log.v("log_tag", "Size of Indent " + mIndentListDetails.size());

                                            if (mGetLoginData != null && mGetLoginData.getData() != null) {

                                                // A user whose is_active value is "2" never sees the
                                                // create-list button. Otherwise the button shows,
                                                // because the feature flag is already true in this
                                                // branch.
                                                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                    lnr_CreateNewList.setVisibility(View.GONE);
                                                } else if (Tags.bln_indentListFeature) {
                                                    lnr_CreateNewList.setVisibility(View.VISIBLE);
                                                } else {
                                                    lnr_CreateNewList.setVisibility(View.GONE);
                                                }
                                            }

                                            // When indent lists exist, only the grid adapter is
                                            // set. The product ListView keeps the visibility
                                            // chosen above but gets no new adapter. With no lists,
                                            // it falls back to the plain product list.
                                            if (mIndentListDetails.size() > 0) {
                                                rcl_IndentGridview.setVisibility(View.VISIBLE);
                                                // A GridLayoutManager with a span count of 1 lays
                                                // the lists out as a single column.
                                                rcl_IndentGridview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                                mGridIndentAdapter = new Grid_IndentAdapter(FragmentWishList.this, mIndentListDetails);
                                                rcl_IndentGridview.setAdapter(mGridIndentAdapter);

                                            } else {
                                                mainActivity.updateWishListCountNavigation("Normal", "");
                                                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_order_list, mProductLists);
                                                mListView.setAdapter(mBaseAdapter);
                                            }
                                        } else {
                                            mainActivity.updateWishListCountNavigation("Normal", "");
                                            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_order_list, mProductLists);
                                            mListView.setAdapter(mBaseAdapter);
                                        }
                                    }
                                } else {
                                    // A status other than "1" shows the server's message and
                                    // switches to the empty view. It also deletes every cached
                                    // wish-list row from the local database, so the cache cannot
                                    // outlive the server list.
                                    Snackbar.with(mainActivity).
                                            text(mServerResponseVOWishlist.getMsg())
                                            .show(mainActivity);
                                    mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                    mListView.setVisibility(View.GONE);
                                    mProductLists = new ArrayList<GetOrderData.ProductList>(0);
                                    mDBService.deleteAllWishlistItem(mainActivity);
                                    mainActivity.updateWishListCountNavigation("Normal", "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {

                    }
                });
    }

    public boolean isCameraAvailable() {
        // Reports whether the device declares a camera feature, read through the host activity's
        // PackageManager.
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Keeps its own reference to the list passed in. ArrayAdapter works on the same object, so
     * mArrayList.remove changes getCount without a new adapter.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {
        ArrayList<GetOrderData.ProductList> mArrayList;

        public MyBaseAdapter(Context context, int resourceID, ArrayList<GetOrderData.ProductList> mArrayList) {
            // The resource ID only affects ArrayAdapter's default row. getView here inflates
            // row_wishlist itself.
            super(context, resourceID, mArrayList);
            this.mArrayList = mArrayList;
        }

        public ArrayList<GetOrderData.ProductList> getArrayList() {
            return mArrayList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs once
            // per inflated row.
            if (convertView == null) {
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                convertView = inflater.inflate(R.layout.row_wishlist, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewOrderTitle = convertView.findViewById(R.id.row_order_list_textview_name);
                mViewHolder.mTextViewSkuNumber = convertView.findViewById(R.id.row_order_list_textview_item_number);
                mViewHolder.mImageViewIcon = convertView.findViewById(R.id.row_order_list_imageview_main);
                mViewHolder.mImageViewDelete = convertView.findViewById(R.id.row_order_list_imageview_delete);
                // The row's cart icon is wired only in an indent list's rows (FragmentWishList_IndentDetails).
                convertView.findViewById(R.id.row_order_list_imageview_addToCart).setVisibility(View.GONE);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // A non-empty image URL is loaded with a placeholder. A null or empty one loads the
            // placeholder drawable itself, which replaces any image left in a recycled row.
            if (mArrayList.get(position).getImage() != null && !mArrayList.get(position).getImage().equalsIgnoreCase(""))
            {
                Glide.with(mainActivity)
                        .load(mArrayList.get(position).getImage())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(mViewHolder.mImageViewIcon);
            }
            else
            {
                Glide.with(mainActivity)
                        .load(Integer.valueOf(R.drawable.bg_placeholder))
                        .placeholder(R.drawable.bg_placeholder)
                        .into(mViewHolder.mImageViewIcon);
            }

            mViewHolder.mTextViewOrderTitle.setText(mArrayList.get(position).getName());
            // The SKU text is the stored prefix followed by the SKU. For example, a prefix of
            // "SKU: " and a SKU of "A12" give "SKU: A12".
            mViewHolder.mTextViewSkuNumber.setText(mStringSkuName + mArrayList.get(position).getSku());

            // "1" shows the SKU and any other non-empty value hides it. An empty value leaves a
            // recycled row's visibility as it was, and null hides it.
            if (mStringSkuEnable != null) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        mViewHolder.mTextViewSkuNumber.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.mTextViewSkuNumber.setVisibility(View.GONE);
                    }
                }
            } else {
                mViewHolder.mTextViewSkuNumber.setVisibility(View.GONE);
            }

            mViewHolder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SweetAlertDialog(mainActivity)
                            .setContentText(mGetLanguage.getRemovefromwishlist().replace("%1$s", getString(R.string.dynamic_val, mArrayList.get(position).getName())))
                            .setConfirmText(mGetLanguage.getYes())
                            .setCancelText(mGetLanguage.getNo())
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    final Bundle mBundle = new Bundle();
                                    // The product ID is stored under the app_name string key, and
                                    // DeleteWishlistExecutor reads it back with the same key.
                                    mBundle.putString(getString(R.string.app_name), mArrayList.get(position).getProductid());
                                    getLoaderManager().restartLoader(0,
                                            mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                                                @Override
                                                public Loader<TaskExecutor> onCreateLoader(int id,
                                                                                           Bundle args) {
                                                    // The executor takes the captured mBundle directly,
                                                    // not the args parameter, although both hold the
                                                    // same bundle.
                                                    TaskExecutor executor = new DeleteWishlistExecutor(
                                                            mainActivity, mBundle);
                                                    return new LoaderTask<TaskExecutor>(
                                                            mainActivity, executor);
                                                }

                                                @Override
                                                public void onLoadFinished(
                                                        Loader<TaskExecutor> arg0,
                                                        TaskExecutor data) {
                                                    if (!isAdded())
                                                        return;

                                                    // Destroying the finished loader stops its result
                                                    // from being delivered again if the loader manager
                                                    // re-attaches this callback.
                                                    getLoaderManager().destroyLoader(0);
                                                    if (mPostParseGet.isNetError)
                                                        Snackbar.with(mainActivity).
                                                                text(mGetLanguage.getCheckinternet())
                                                                .show(mainActivity);
                                                    else if (mPostParseGet.isOtherError) {
                                                        Snackbar.with(mainActivity).
                                                                text(mGetLanguage.getNotabletocommunicatewithserver())
                                                                .show(mainActivity);
                                                    } else {
                                                        // A reply without a status shows its message if one
                                                        // exists and changes nothing else.
                                                        if (mServerResponseVOWishlistDelete == null || mServerResponseVOWishlistDelete.getStatus() == null) {
                                                            if (mServerResponseVOWishlistDelete != null)
                                                                Snackbar.with(mainActivity).
                                                                        text(mServerResponseVOWishlistDelete.getMsg())
                                                                        .show(mainActivity);
                                                        } else {
                                                            if (mServerResponseVOWishlistDelete.getStatus().equalsIgnoreCase("1")) {
                                                                // Removes the row from the local cache and then from
                                                                // the shared list, using the position captured when
                                                                // the row was bound. remove(Object) drops the first
                                                                // equal element.
                                                                mDBService.deleteSingleItem(mainActivity, mArrayList.get(position));
                                                                mArrayList.remove(mArrayList.get(position));
                                                                mainActivity.updateWishListCountNavigation("Normal",
                                                                        "");
                                                                mBaseAdapter.notifyDataSetChanged();
                                                                // Starts FetchHomeScreenDataIntentService after the
                                                                // deletion so home-screen data is fetched again.
                                                                Intent intent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                                                mainActivity.startService(intent);

                                                                // If the removed row was the last one, the empty
                                                                // view replaces the list.
                                                                if (mArrayList != null && mArrayList.size() > 0) {
                                                                    mLinearLayoutEmpty.setVisibility(View.GONE);
                                                                    mListView.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                                    mListView.setVisibility(View.GONE);
                                                                }
                                                                Snackbar.with(mainActivity).
                                                                        text(mServerResponseVOWishlistDelete.getMsg())
                                                                        .show(mainActivity);
                                                            } else {
                                                                // A failure status hides the list and shows the
                                                                // server's message, even though the local rows were
                                                                // not changed.
                                                                mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                                mListView.setVisibility(View.GONE);
                                                                Snackbar.with(mainActivity).
                                                                        text(mServerResponseVOWishlistDelete.getMsg())
                                                                        .show(mainActivity);
                                                            }

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onLoaderReset(
                                                        Loader<TaskExecutor> arg0) {

                                                }
                                            });
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            });

            convertView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentProductDetails fragmentOrderDetails = new FragmentProductDetails();
                            Bundle bundle = new Bundle();
                            // The details screen receives the SKU and getProduct_id. The delete
                            // call above uses getProductid instead.
                            bundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                            bundle.putString(Tags.Product_id, mArrayList.get(position).getProduct_id());
                            bundle.putBoolean(Tags.isFromOrder, true);
                            bundle.putBoolean(Tags.isForSearchHide, false);
                            fragmentOrderDetails.setArguments(bundle);
                            mainActivity.addFragment(fragmentOrderDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentOrderDetails.getClass().getName());
                        }
                    }
            );
            ClickGuard.guard(convertView);
            return convertView;
        }
    }

    static class ViewHolder {
        TextView mTextViewOrderTitle, mTextViewSkuNumber;
        ImageView mImageViewIcon, mImageViewDelete;
    }

    /**
     * Sorts in place by SKU text, not by name. String.valueOf turns a null SKU into "null", and
     * the comparison is lexicographic, so "A10" sorts before "A9".
     */
    public void sortByOrderName(List<GetOrderData.ProductList> mArrayList) {

        if (mArrayList != null) {

            Collections.sort(mArrayList, new Comparator<GetOrderData.ProductList>() {

                @Override
                public int compare(GetOrderData.ProductList arg0,
                                   GetOrderData.ProductList arg1) {
                    return String.valueOf(arg0.getSku()).compareTo(
                            String.valueOf(arg1.getSku()));
                }
            });
        }
    }

    /**
     * Needs mBaseAdapter to exist, so a load must have set it up first. The badge and the
     * empty-view choice are based on mProductLists, not on the list passed in.
     */
    public void updateListView(ArrayList<GetOrderData.ProductList> arrayList) {
        mBaseAdapter.getArrayList().clear();
        mBaseAdapter.getArrayList().addAll(arrayList);
        setBadge();
        mBaseAdapter.notifyDataSetChanged();

        if (mProductLists != null && mProductLists.size() > 0) {
            mLinearLayoutEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the wish-list fetch on the loader's worker. Any exception is printed and swallowed, so
     * mServerResponseVOWishlist keeps its previous value.
     */
    public class GetWishlistList extends TaskExecutor {

        protected GetWishlistList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAllWishlistService getWishlistService = new GetAllWishlistService();
                // Sends the user ID and email from the stored login data, with the fixed tag
                // "WishList" and an empty last argument, to the endpoint built from
                // AllURL.NEW_CRM1_URL.
                mServerResponseVOWishlist = getWishlistService.getAllWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), "WishList", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    public class DeleteWishlistExecutor extends TaskExecutor {
        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle bundle) {
            super(context, bundle);
            // The bundle must be non-null, because the product ID is read from it here in the
            // constructor.
            stringProductID = bundle.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService deleteWishlistService = new DeleteWishlistService();
                // The email is passed before the user ID here, the reverse of the fetch call's
                // order.
                mServerResponseVOWishlistDelete = deleteWishlistService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice,
                        mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id()
                        , stringProductID, "WishListDelete", "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Mirrors mProductLists' size on the activity's wish-list badge. Zero hides the badge and sets
     * its text to "0", and a list of 3 shows "3".
     */
    public void setBadge() {
        if (mProductLists.size() == 0) {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.GONE);
            mainActivity.mTextViewWishlistBadge.setText(""
                    + 0);
        } else {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.VISIBLE);
            mainActivity.mTextViewWishlistBadge.setText(""
                    + mProductLists.size());
        }
    }

    public void save_Details_IndentList() {

        // Uses the same loader ID 0 as the fetch and delete, so a pending fetch or delete is
        // replaced by this save.
        getLoaderManager().restartLoader(0,
                null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        TaskExecutor executor = new indentListSave(
                                mainActivity, null);
                        return new LoaderTask<TaskExecutor>(mainActivity,
                                executor);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor data) {
                        if (!isAdded())
                            return;
                        // Destroys the save loader once it finishes, so it is not delivered again
                        // on re-attach.
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError)

                            Snackbar.with(mainActivity).
                                    text(mGetLanguage.getCheckinternet())
                                    .show(mainActivity);
                        else if (mPostParseGet.isOtherError)

                            Snackbar.with(mainActivity).
                                    text(mGetLanguage.getNotabletocommunicatewithserver())
                                    .show(mainActivity);
                        else {
                            if (serverResponseVO == null || serverResponseVO.getStatus() == null)
                                return;
                            else {
                                // A status of "1" shows the server message and reloads the wish
                                // list so the new or renamed list appears. Any other status only
                                // shows the message.
                                if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                    Snackbar.with(mainActivity).
                                            text(serverResponseVO.getMsg())
                                            .show(mainActivity);
                                    getWishListData();
                                } else {
                                    Snackbar.with(mainActivity).
                                            text(serverResponseVO.getMsg())
                                            .show(mainActivity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {

                    }
                });
    }

    @Override
    public Bundle getBundle(Object o) {
        return null;
    }

    /**
     * Reads mListName, mIsDefault and mListID when it runs, not when it is created. An empty
     * mListID is what the create dialog sends for a new list.
     */
    public class indentListSave extends TaskExecutor {

        protected indentListSave(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                Save_IndentList_Service save_indentlist_service = new Save_IndentList_Service();
                // Exceptions are printed and swallowed, which leaves serverResponseVO unchanged.
                // The callback then acts on the previous reply, if there is one.
                serverResponseVO = save_indentlist_service.saveAllListingDetails(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddUpdateIndentList
                        , mGetLoginData.getData().getUser().getQes_app_user_id(), mListName, mIsDefault, mListID);
            } catch (Exception e) {

                e.printStackTrace();
            }
            return null;
        }

    }
}
