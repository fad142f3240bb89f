/*
 * Shows a bottom sheet where the user picks which of their wish lists (indent lists) hold a
 * product, sends that choice to the server, and lets them create a new list through a dialog.
 * onCreateView turns the saved lists into product-to-list pairs, the adapter reports taps back
 * through onItemClick, and FinalGetDetailsofSelection joins the matching list IDs into
 * finalListingID; on submit, finalSubmitClick runs AddWishlistData in a loader. The three inner
 * TaskExecutor classes read their inputs from fields of the fragment and write their responses to
 * them, so each input field must be set before its loader starts and each response is read in the
 * matching onLoadFinished. After a successful add or list save, getWishListData fetches the lists
 * again and getSharedPrefrence_WishListDetails reloads them from shared preferences.
 */
package com.fendano.Xiobay.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.rcl_GetAllIndent_Adapter;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.AddIndentListService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.Save_IndentList_Service;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callback so that every list toggle in the sheet comes back through
 * onItemClick.
 */
public class BottomSheet_WishList extends BottomSheetDialogFragment implements rcl_GetAllIndent_Adapter.OnEditIconClickListenr {
    View mainView;
    public View fragmentView = null;
    //Context
    private Context mContext;
    //Common Helper
    CommonHelper mCommonHelper;
    /**
     * Replaced in onCreateView by the list inside mFinalWishlistDetails, and that same reference
     * is what the adapter receives.
     */
    private ArrayList<IndentListVO> mIndentListDetails;
    private RecyclerView rcl_IndentListing;

    //MAin Adapter
    private rcl_GetAllIndent_Adapter mGridIndentAdapter;
    //From PRoduct Listing
    private ProductDetailVO prd_ListingData;

    //Check FromWhere to Come
    String fromWhereToCome;

    //TextView
    private TextView txt_Submit, txt_CreateNewIndent;

    //Login Data
    private GetLoginData mGetLoginData;

    //Language Data
    private GetLanguageData.GetLanguage mGetLanguage;

    //MainAciyivty Context
    MainActivity mainActivity;

    //ServerResponse
    PostParseGet mPostParseGet;
    /**
     * Responses written by the inner task classes: serverResponseVO by indentListSave,
     * serverResponseVOWishlist by AddWishlistData and mServerResponseVOWishlist by
     * GetWishlistList. Each one is read only in the onLoadFinished of its own loader.
     */
    ServerResponseVO serverResponseVO, serverResponseVOWishlist, mServerResponseVOWishlist;


    //Main MultidimensionalArrayList
    private ArrayList<HashMap<String, String>> mainProductIDWithListID;
    /**
     * Scratch list of list IDs for one product. It is cleared and refilled on every
     * FinalGetDetailsofSelection call.
     */
    private ArrayList<String> arl_MainProductID;

    /**
     * Inputs for indentListSave: mListID is empty for a new list and mIsDefault ends up "1" or
     * "0". mRemoveAdd decides whether a successful add deletes or inserts the local order item.
     */
    String mListID, mListName, mIsDefault, mRemoveAdd;

    String checkIndentcomeornot;

    //IsDefault
    String str_isDefault = "";

    //Final JAson Array Sending Server
    ArrayList<ProductVO> productVOArrayList;

    //String FinalListingID
    String finalListingID;

    //TextEnter List Details
    private TextView txt_ListTitle, txt_AddTitleDesc;


    //Public Image Views
    ImageView img_MainIndentWishList;

    //SharedPrefrences PUt ALl Wishlist Result
    public SharedPreferences mSharedPrefrencesgetWishList;

    //Get Final WishList In Details Class Sending
    ServerResponseVO mFinalWishlistDetails;

    //DialogBoxOpen
    Dialog mEditicon_Dialog;



    /**
     * All state comes in through this constructor. A null mFinalWishlistDetails (no wish list saved
     * yet) shows only the "create new list" button. mainView must carry a ProductDetailVO as its tag
     * whenever fromWhereToCome is "ProductListing" or "HomePage".
     */
    public BottomSheet_WishList(Context mContext, ProductDetailVO prd_ListingData, ServerResponseVO mFinalWishlistDetails,
                                ImageView img_Setter, View mainView, String fromWhereToCome, String checkIndentcomeornot, String mAddRemove) {
        this.mContext = mContext;
        this.prd_ListingData = prd_ListingData;
        this.mFinalWishlistDetails = mFinalWishlistDetails;
        this.img_MainIndentWishList = img_Setter;
        this.mainView = mainView;
        this.fromWhereToCome = fromWhereToCome;
        this.checkIndentcomeornot = checkIndentcomeornot;
        this.mRemoveAdd = mAddRemove;
    }

    /**
     * The system re-creates a showing sheet through this one (after a rotation, say). What the sheet
     * was opened for came in through the other constructor and is not kept, so onCreate closes it.
     */
    public BottomSheet_WishList() {
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v("log_tag", "Main Wishlist Bottom Sheet");


        //get Langauge Object.
        mPostParseGet = new PostParseGet(getActivity());
        // The language object supplies the snackbar texts used by every loader callback below.
        mGetLanguage = mPostParseGet.getLangDataObj(getActivity());


        //Commoner Helper
        mCommonHelper = new CommonHelper();
        // The cast requires the host activity to be MainActivity, because the loaders, dialogs,
        // preference reads and count updates all go through it.
        mainActivity = (MainActivity) getActivity();

        mGetLoginData = new GetLoginData();
        mIndentListDetails = new ArrayList<>();
        mainProductIDWithListID = new ArrayList<>();
        arl_MainProductID = new ArrayList<>();
        productVOArrayList = new ArrayList<>();
        // These start empty so that the joins and string comparisons never meet null before the
        // first selection.
        finalListingID = "";
        mListID = "";
        mListName = "";
        mIsDefault = "";

        if (mContext == null) {
            dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.bottom_sheet_wishlist_indent, container, false);

        // Login data is read again here because all three task classes take the user ID and, for
        // two of them, the email from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        rcl_IndentListing = fragmentView.findViewById(R.id.prd_indentListing);
        txt_Submit = fragmentView.findViewById(R.id.fragment_indent_submit);
        txt_CreateNewIndent = fragmentView.findViewById(R.id.fragment_createNewIndent);
        txt_ListTitle = fragmentView.findViewById(R.id.frg_txt_Title);
        txt_AddTitleDesc = fragmentView.findViewById(R.id.frg_txt_desc);

        mIndentListDetails.clear();

        // A missing response and a missing list both fall through to the create-only layout in the
        // outer else.
        if (mFinalWishlistDetails != null && mFinalWishlistDetails.getIndentListFeatureDetails() != null) {

            Log.v("log_tag", "Indent List First Size " + mFinalWishlistDetails.getIndentListFeatureDetails().size());
            mIndentListDetails = mFinalWishlistDetails.getIndentListFeatureDetails();
            Log.v("log_tag", "Indent List Size " + mIndentListDetails.size());


            if (mIndentListDetails.size() > 0) {

                //Pair every product ID with the list it belongs to
                for (int j = 0; j < mIndentListDetails.size(); j++) {

                    // Splits the comma-separated product IDs, so list 7 holding "12,15" yields the
                    // pairs {12,7} and {15,7}. An empty string yields one pair with an empty
                    // product ID.
                    List<String> mainSplitAllProduct =
                            Arrays.asList(mIndentListDetails.get(j).getAll_productid().split(","));
                    for (int k = 0; k < mainSplitAllProduct.size(); k++) {
                        HashMap<String, String> mainHashMapSet = new HashMap<>();
                        mainHashMapSet.put("mainProductID", String.valueOf(mainSplitAllProduct.get(k)));
                        mainHashMapSet.put("mainListID", mIndentListDetails.get(j).getList_id());
                        mainProductIDWithListID.add(mainHashMapSet);
                    }
                }


                // Computes finalListingID for the current product without sending it, so a submit
                // with no taps still carries the lists that already hold the product.
                FinalGetDetailsofSelection(prd_ListingData.getProductId(), false);

                Log.v("log_tag", "Final Size " + mainProductIDWithListID.size());

                rcl_IndentListing.setVisibility(View.VISIBLE);
                rcl_IndentListing.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                // The adapter receives the pairs along with the product and reports each toggle
                // back through onItemClick.
                mGridIndentAdapter = new rcl_GetAllIndent_Adapter(BottomSheet_WishList.this, mIndentListDetails, prd_ListingData, mainProductIDWithListID);
                rcl_IndentListing.setAdapter(mGridIndentAdapter);

                txt_Submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submit recomputes the list IDs from the current pairs and then sends
                        // them.
                        FinalGetDetailsofSelection(prd_ListingData.getProductId(), true);
                    }
                });

                txt_Submit.setVisibility(View.VISIBLE);
                txt_CreateNewIndent.setVisibility(View.VISIBLE);

            } else {

                txt_Submit.setVisibility(View.GONE);
                txt_CreateNewIndent.setVisibility(View.VISIBLE);

                // With Submit hidden, the create button takes the whole row weight.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
                txt_CreateNewIndent.setLayoutParams(params);

                txt_ListTitle.setText("Create New List");
                txt_AddTitleDesc.setText("Please add your indent list");
            }

        } else {
            // No saved wish list at all: this is the same create-only layout as for an empty one.
            txt_Submit.setVisibility(View.GONE);
            txt_CreateNewIndent.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
            txt_CreateNewIndent.setLayoutParams(params);

            txt_ListTitle.setText("Create New List");
            txt_AddTitleDesc.setText("Please add your indent list");
        }
        txt_CreateNewIndent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes first and the dialog is built on mainActivity. Empty ID, name
                // and default mean a new list.
                dismiss();
                WishlistDialogOpen("", "", "");
            }
        });


        return fragmentView;
    }

    /**
     * Reloads mFinalWishlistDetails from the JSON stored under wishListJSON. When nothing is
     * stored, the empty string fails to parse, the exception is only printed and the previous
     * value stays.
     */
    void getSharedPrefrence_WishListDetails() {

        //Get From SharePrefrences
        mSharedPrefrencesgetWishList = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, Context.MODE_PRIVATE);

        String finalJson = mSharedPrefrencesgetWishList.getString("wishListJSON", "");
        Utility.debugger("Get Bottomsheet Wishlist Details " + finalJson);

        try {
            JSONObject wishlosObjectLast = new JSONObject(finalJson);
            mFinalWishlistDetails = GetAllWishlistService.parseAllWishlist(mContext, wishlosObjectLast);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by the adapter when the user toggles a list for clickProductID: isSelects true
     * appends a pair and false removes one.
     */
    @Override
    public void onItemClick(List<IndentListVO> mListDetails, int position, boolean isSelects, String clickProductID) {
        Log.v("log_tag", "List ID " + mListDetails.get(position).getList_id());
        Log.v("log_tag", "List AllProductID " + mListDetails.get(position).getAll_productid());
        Log.v("log_tag", "List Selection " + isSelects);
        Log.v("log_tag", "List clickProductID " + clickProductID);

        Log.v("log_tag", "Start From Size " + mainProductIDWithListID.size());
        if (isSelects == false) {
            //Unselect Section
            for (int m = 0; m < mainProductIDWithListID.size(); m++) {
                // Both IDs are matched ignoring case. Only the first match is removed, and the
                // loop stops right after, so the removal never shifts an index that the loop still
                // uses.
                if (mainProductIDWithListID.get(m).get("mainProductID").equalsIgnoreCase(clickProductID) &&
                        mainProductIDWithListID.get(m).get("mainListID").equalsIgnoreCase(mListDetails.get(position).getList_id())) {
                    mainProductIDWithListID.remove(m);
                    break;
                }
            }
        } else {
            //Select Section
            HashMap<String, String> mainHashMapSet = new HashMap<>();
            mainHashMapSet.put("mainProductID", clickProductID);
            mainHashMapSet.put("mainListID", mListDetails.get(position).getList_id());
            mainProductIDWithListID.add(mainHashMapSet);
        }
        // Only recomputes the joined list IDs; sending waits for the Submit tap.
        FinalGetDetailsofSelection(clickProductID, false);
        Log.v("log_tag", "End From Size " + mainProductIDWithListID.size());
    }

    /**
     * Rebuilds finalListingID from the pairs whose product ID equals clickProductID, ignoring case
     * and keeping pair order. With isFromSubmit it also sets the grey or red wish list icon and
     * the caller's product tag, then sends the request.
     */
    void FinalGetDetailsofSelection(String clickProductID, boolean isFromSubmit) {


        arl_MainProductID.clear();

        for (int i = 0; i < mainProductIDWithListID.size(); i++) {
            if (mainProductIDWithListID.get(i).get("mainProductID").equalsIgnoreCase(clickProductID)) {
                arl_MainProductID.add(mainProductIDWithListID.get(i).get("mainListID"));
            }
        }
        // For example, product 12 paired with lists 7 and 9 gives "7,9", and a product with no
        // pairs gives an empty string.
        finalListingID = StringUtils.join(arl_MainProductID, ",");
        Log.v("log_tag", "Final Value of LISITING ID  " + finalListingID);


        if (isFromSubmit) {
            // No list is left for the product, so it is marked as not in the order list and the
            // icon turns grey.
            if (finalListingID.equalsIgnoreCase("")) {
                new StoreProduct().setInOrderList(false);
                img_MainIndentWishList.setImageResource(R.drawable.ic_wish_list_grey);

                // For these two origins the tag on mainView must be a ProductDetailVO; for any
                // other origin only the icon changes.
                if (fromWhereToCome.equalsIgnoreCase("ProductListing")) {
                    ((ProductDetailVO) mainView.getTag()).setIsInOrderList(false);
                } else if (fromWhereToCome.equalsIgnoreCase("HomePage")) {
                    ((ProductDetailVO) mainView.getTag()).setIsInOrderList(false);

                    // Coming from the home page, a FragmentHomeNewTheme.DownloadService run is
                    // started as well.
                    Intent mIntent = new Intent(mainActivity, FragmentHomeNewTheme.DownloadService.class);
                    mainActivity.startService(mIntent);

                }
            } else {
                //Update
                new StoreProduct().setInOrderList(true);
                img_MainIndentWishList.setImageResource(R.drawable.ic_wish_list_red);
                if (fromWhereToCome.equalsIgnoreCase("ProductListing")) {
                    ((ProductDetailVO) mainView.getTag()).setIsInOrderList(true);
                } else if (fromWhereToCome.equalsIgnoreCase("HomePage")) {
                    ((ProductDetailVO) mainView.getTag()).setIsInOrderList(true);

                    Intent mIntent = new Intent(mainActivity, FragmentHomeNewTheme.DownloadService.class);
                    mainActivity.startService(mIntent);

                }
            }
            // Both branches send the request, including when finalListingID is empty.
            finalSubmitClick(clickProductID);
        }

    }

    /**
     * Builds a one-item product payload from prd_ListingData and posts it, together with
     * finalListingID, through AddWishlistData on the fragment's loader 0.
     */
    void finalSubmitClick(String clickProductID) {
        ProductVO sndIndentModel = new ProductVO();
        sndIndentModel.setSku(prd_ListingData.getSku());
        sndIndentModel.setName(prd_ListingData.getProduct_name());
        sndIndentModel.setImage(prd_ListingData.getSmallImageUrl());
        sndIndentModel.setSupplier_id(prd_ListingData.getSupplierId());
        // The product ID comes from the argument rather than from prd_ListingData.
        sndIndentModel.setProduct_id(clickProductID);
        sndIndentModel.setProductdetailtype(prd_ListingData.getProductdetailtype());
        sndIndentModel.setIsAvailable(true);
        sndIndentModel.setUpc(prd_ListingData.getUpcNumber());

        // AddWishlistData reads this field, so it must hold only this item before the loader
        // restarts.
        productVOArrayList.clear();
        productVOArrayList.add(sndIndentModel);

        //Send the product with its selected lists to the server
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                // The task gets a null bundle because its inputs come from fields of the fragment.
                AddWishlistData addWishlistData = new AddWishlistData(mContext, null);
                return new LoaderTask<>(mContext, addWishlistData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                // Everything is skipped once the sheet is detached, since getLoaderManager and
                // dismiss need an attached fragment.
                if (isAdded()) {
                    // Destroying loader 0 keeps the finished result from being delivered again and
                    // lets a later restartLoader start fresh.
                    getLoaderManager().destroyLoader(0);

                    // A network error is checked before any other error, and the response is read
                    // only when neither flag is set.
                    if (mPostParseGet.isNetError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {
                        // A null response or a null status shows nothing at all.
                        if (serverResponseVOWishlist != null) {
                            if (serverResponseVOWishlist.getStatus() != null) {

                                if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {

                                    // The navigation count is set from the count the server
                                    // returned.
                                    mainActivity.updateWishListCountNavigation("AddProductIndent",serverResponseVOWishlist.getStr_WishListIndentCount());
                                    DBService dbManger = new DBService();
                                    // mRemoveAdd, passed in by the caller, decides whether the
                                    // local order item is deleted or inserted; an insert is keyed
                                    // by the user ID.
                                    if(mRemoveAdd.equalsIgnoreCase("Remove")){
                                        dbManger.deleteSingleOrderItem(mainActivity, sndIndentModel);
                                    }else{
                                        dbManger.insertSingleOrderItem(mainActivity, sndIndentModel, mGetLoginData.getData().getUser().getQes_app_user_id());
                                    }

                                    Snackbar
                                            .with(mainActivity)
                                            .text(serverResponseVOWishlist.getMsg())
                                            .show(mainActivity);

                                    // The sheet is dismissed before the refresh, and
                                    // getWishListData uses the activity's loader manager, so the
                                    // refresh does not depend on the sheet staying open.
                                    dismiss();

                                    //Call Get All WishList List Details
                                    getWishListData();
                                } else {
                                    Snackbar
                                            .with(mainActivity)
                                            .text(serverResponseVOWishlist.getMsg())
                                            .show(mainActivity);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Fetches all wish lists through GetWishlistList on the activity's framework loader 0, then
     * reloads mFinalWishlistDetails from shared preferences.
     */
    void getWishListData() {
        mainActivity.getLoaderManager().restartLoader(0, null, new android.app.LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public android.content.Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {

                GetWishlistList getWishlistDetails = new GetWishlistList(mContext, null);
                return new LoaderTaskAndroidWithoutProgressDialog<>(mContext, getWishlistDetails);
            }

            @Override
            public void onLoadFinished(android.content.Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                // Any exception while handling the result is printed and dropped.
                try {
                    mainActivity.getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {

                        if (mServerResponseVOWishlist != null) {
                            if (mServerResponseVOWishlist.getStatus() != null) {

                                // Both outcomes reload from preferences; only a failure also shows
                                // the server's message.
                                if (mServerResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                        getSharedPrefrence_WishListDetails();
                                } else {
                                    getSharedPrefrence_WishListDetails();
                                    Snackbar
                                            .with(mainActivity)
                                            .text(mServerResponseVOWishlist.getMsg())
                                            .show(mainActivity);
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(android.content.Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Builds and shows the list dialog, and is called with empty strings to create a list. listID
     * and listTitle go into mListID and the name field, while isDefault is only logged and the
     * spinner starts at its first item.
     */
    public void WishlistDialogOpen(String listID, String listTitle, String isDefault) {
        mListID = listID;
        mListName = listTitle;

        mEditicon_Dialog = new Dialog(mainActivity);
        mEditicon_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mEditicon_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mEditicon_Dialog.setContentView(R.layout.dialog_indent);
        mEditicon_Dialog.setCanceledOnTouchOutside(true);
        // These are the spinner choices. The submit handler maps "Yes" in any case to "1" and
        // anything else to "0".
        ArrayList<String> mSelectionIsDefault = new ArrayList<>();
        mSelectionIsDefault.add("Yes");
        mSelectionIsDefault.add("No");

        //Let the dialog take keyboard input
        mEditicon_Dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //Edit Dialog Editext And Button
        TextView txt_SubmitNewIndntList = mEditicon_Dialog.findViewById(R.id.fragment_indent_submit);
        TextInputLayout til_ListTitle = mEditicon_Dialog.findViewById(R.id.dialog_details_listName);
        EditText edt_mIndentName = mEditicon_Dialog.findViewById(R.id.popup_edt_indentName);
        edt_mIndentName.setText(mListName);
        AppCompatSpinner spn_Is_Default = mEditicon_Dialog.findViewById(R.id.spn_isDefaultSelection);

        Log.v("log_tag", "Is Default " + isDefault);

        mEditicon_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        //Spinner Defualt Code
        ArrayAdapter mDefaultIndetnAdapter = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, mSelectionIsDefault);
        spn_Is_Default.setAdapter(mDefaultIndetnAdapter);
        spn_Is_Default.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // str_isDefault is a field, so the last choice stays until a later selection
                // changes it.
                str_isDefault = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Forces the soft keyboard open for the name field.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        txt_SubmitNewIndntList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Check Validation
                Log.v("log_tag", "Submit Form");
                String str_ListName = edt_mIndentName.getText().toString().trim();

                // An empty name is rejected, and because of the trim a name of only spaces counts
                // as empty.
                if (str_ListName.equalsIgnoreCase("")) {
                    Snackbar
                            .with(mainActivity)
                            .text(mGetLanguage.getFillallmadatoryfields())
                            .show(mainActivity);
                } else {
                    mListName = str_ListName;

                    if (str_isDefault.equalsIgnoreCase("yes")) {
                        mIsDefault = "1";
                    } else {
                        mIsDefault = "0";
                    }
                    // The dialog closes before the save, and the save reads mListName, mIsDefault
                    // and mListID from fields.
                    mEditicon_Dialog.dismiss();
                    //CAll Details SaveMethod
                    save_Details_IndentList();
                }
            }
        });
        mEditicon_Dialog.show();
    }

    /**
     * Saves the list through indentListSave on the activity's framework loader 0. That is the same
     * ID getWishListData uses: restartLoader replaces whichever loader is registered, and each
     * callback destroys it when done.
     */
    void save_Details_IndentList() {
        mainActivity.getLoaderManager().restartLoader(0, null, new android.app.LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public android.content.Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {

                indentListSave mindentListSave = new indentListSave(mContext, null);
                return new LoaderTaskAndroidWithoutProgressDialog<>(mContext, mindentListSave);
            }

            @Override
            public void onLoadFinished(android.content.Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                try {
                    mainActivity.getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError == true) {
                        Snackbar
                                .with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {

                        if (serverResponseVO != null) {
                            if (serverResponseVO.getStatus() != null) {

                                if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

                                    Snackbar
                                            .with(mainActivity)
                                            .text(serverResponseVO.getMsg())
                                            .show(mainActivity);
                                    Log.v("log_tag", "New List Added");

                                    // Refreshes the lists 1000 ms after a successful save.
                                    // Handler() binds to the looper of the thread delivering
                                    // onLoadFinished.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run(){
                                            getWishListData();
                                        }
                                    }, 1000);

                                } else {
                                    Snackbar
                                            .with(mainActivity)
                                            .text(serverResponseVO.getMsg())
                                            .show(mainActivity);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(android.content.Loader<TaskExecutor> loader) {

            }
        });
    }


    /**
     * An inner, non-static task, so it can read mGetLoginData and write mServerResponseVOWishlist.
     * It returns null, and an exception is only printed, leaving the field at its previous value.
     */
    public class GetWishlistList extends TaskExecutor {
        protected GetWishlistList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAllWishlistService wishlistOrder = new GetAllWishlistService();
                // Asks for the "WishList" type for the logged-in user's ID and email.
                mServerResponseVOWishlist = wishlistOrder.getAllWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        "WishList",
                        "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Posts mListName, mIsDefault and mListID for the user into serverResponseVO. An empty mListID
     * is what WishlistDialogOpen passes for a new list.
     */
    public class indentListSave extends TaskExecutor {
        protected indentListSave(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                Save_IndentList_Service wishlistOrder = new Save_IndentList_Service();
                serverResponseVO = wishlistOrder.saveAllListingDetails(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddUpdateIndentList,
                        mGetLoginData.getData().getUser().getQes_app_user_id(), mListName, mIsDefault, mListID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sends productVOArrayList and finalListingID with the user's email, the user's ID and
     * Tags.SUPPLIER_ID, and stores the reply in serverResponseVOWishlist.
     */
    public class  AddWishlistData extends TaskExecutor{

        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            AddIndentListService addToCartService =  new AddIndentListService();
            serverResponseVOWishlist = addToCartService.addIndentWishlist(mContext, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID, finalListingID);
            return null;
        }
    }
}
