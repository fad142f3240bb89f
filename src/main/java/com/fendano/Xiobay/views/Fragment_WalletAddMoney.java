/*
 * Shows a wallet balance passed in the fragment arguments and lets the user build a top-up amount
 * by typing or by tapping quick-add buttons. A valid amount is stored in grandTotal. A loader then
 * runs AddWalletMoney in the background, which sends the user id, currency and amount to the
 * server and stores the reply in serverResponseVO. Back on the UI thread, onLoadFinished checks
 * the mPostParseGet error flags and then the reply status. On status "1", AllPaymentProceed opens
 * FragmentPaymentWebview with the reply's order data and URL.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.Fetch_AddWalletMoney;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ServerResponseVO;

public class Fragment_WalletAddMoney extends NonCartFragment
{
	/**
	 * Written by AddWalletMoney.executeTask on the loader's thread and read only afterwards, in
	 * onLoadFinished and AllPaymentProceed. It is null after any failed request.
	 */
	private ServerResponseVO serverResponseVO;
	private TextView txt_AvlBalance,txt_MoneySymbol;
	private TextView txt_100Wallet,txt_200Wallet,txt_500Wallet,txt_1000Wallet,txt_AddMoney;
	// Current Fragment view
	public View fragmentView=null;
	
	private EditText edt_AddMoney;
	/**
	 * Prefills the amount field and seeds flt_AddMoney, so the screen opens with 500 entered.
	 */
	private String str_FinalAmount="500";
	/**
	 * Set only when arguments exist. Bundle.getDouble gives 0.0 if the key is absent from a
	 * present bundle.
	 */
	private Double flt_Walletbalance;
	Bundle mBundle;
	/**
	 * Holds the last quick-add result, but each button re-reads the field first, so the field text
	 * is the real running total.
	 */
	private float flt_AddMoney=0;
	
	/*************************************Add money to wallet**************************************************************/
	public PostParseGet mPostParseGet;
	public GetLoginData mGetLoginData;
	private String mStringCurrency;
	/**
	 * Set by the Add tap just before the request starts. It is sent to the server and also passed
	 * on as "totalprice".
	 */
	private double grandTotal=0;
	private GetLanguageData.GetLanguage mGetLanguage;
	SharedPreferences mSharedPreferencesCurrency;
	/************************************End Add money to wallet**************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast requires the host activity to be a MainActivity, or it throws
		// ClassCastException.
		mainActivity =(MainActivity) getActivity();
		mPostParseGet=new PostParseGet(mainActivity);
		mGetLoginData=new GetLoginData();
		mGetLanguage=new GetLanguageData.GetLanguage();
		mBundle=getArguments();
		
		if (mBundle!= null)
		{
			flt_Walletbalance=mBundle.getDouble("WalletBalance");
			Log.v("log_tag", "Wallet Balance "+flt_Walletbalance);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{	
		// Getting fragment view
		fragmentView = inflater.inflate(R.layout.fragment_add_mywallet, container, false);
		txt_AvlBalance=fragmentView.findViewById(R.id.fragment_wallet_textview_avl_balance);
		txt_MoneySymbol=fragmentView.findViewById(R.id.fragment_MoneySymbol);
	    edt_AddMoney=fragmentView.findViewById(R.id.edt_fragment_wallet_moneyAdd);
	    edt_AddMoney.setText(str_FinalAmount);
	    
	    
	    /*****************************Add money to wallet***********************************************/
	    mGetLoginData=mPostParseGet.getUserDataObj(mainActivity);
	    /*****************************End Add money to wallet***********************************************/
	    
	    flt_AddMoney= convertStringToFloat(str_FinalAmount);
	    txt_100Wallet=fragmentView.findViewById(R.id.fragment_100Wallet);
	    txt_200Wallet=fragmentView.findViewById(R.id.fragment_200Wallet);
	    txt_500Wallet=fragmentView.findViewById(R.id.fragment_500Wallet);
	    txt_1000Wallet=fragmentView.findViewById(R.id.fragment_1000Wallet);
	    txt_AddMoney=fragmentView.findViewById(R.id.fragment_AddMoneyWallet);
	    txt_MoneySymbol.setText(Tags.LABEL_DOLLAR_SIGN);
	    
	    // Concatenating the Double shows its decimal form, for example 250 becomes "$250.0".
	    txt_AvlBalance.setText(Tags.LABEL_DOLLAR_SIGN+flt_Walletbalance);
	    
	    txt_100Wallet.setText("+ "+Tags.LABEL_DOLLAR_SIGN+"100");
	    txt_200Wallet.setText("+ "+Tags.LABEL_DOLLAR_SIGN+"200");
	    txt_500Wallet.setText("+ "+Tags.LABEL_DOLLAR_SIGN+"500");
	    txt_1000Wallet.setText("+ "+Tags.LABEL_DOLLAR_SIGN+"1000");
	    /***********Add money to wallet**********************/
	    mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
		// The value is logged and later sent unchanged with the add-money request.
		mStringCurrency = mSharedPreferencesCurrency.getString("", "");
		Log.v("log_tag", "Currency Details "+mStringCurrency);
		/***********End Add money to wallet**********************/
	    
	    txt_100Wallet.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Each quick-add button adds to whatever is currently typed, not to a fixed base.
				// For example, 500 typed plus the +100 button gives "600.0", because
				// String.valueOf on a Float keeps the decimal. Text that is not a number is read
				// as 0 here.
				flt_AddMoney=convertStringToFloat(edt_AddMoney.getText().toString().trim());
				flt_AddMoney=flt_AddMoney+100;
				edt_AddMoney.setText(String.valueOf(flt_AddMoney));
				
				Log.v("log_tag", "Final Amount "+flt_AddMoney);
			}
		});
	    // Same read-add-write pattern as the +100 button, with 200. For example, an empty field
	    // gives "200.0".
	    txt_200Wallet.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				flt_AddMoney=convertStringToFloat(edt_AddMoney.getText().toString().trim());
				flt_AddMoney=flt_AddMoney+200;
				edt_AddMoney.setText(String.valueOf(flt_AddMoney));
				Log.v("log_tag", "Final Amount "+flt_AddMoney);
			}
		});
	    
	    // Same pattern with 500. For example, "600.0" in the field becomes "1100.0".
	    txt_500Wallet.setOnClickListener(new View.OnClickListener()
		{@Override
			public void onClick(View view)
			{
				flt_AddMoney=convertStringToFloat(edt_AddMoney.getText().toString().trim());
				flt_AddMoney=flt_AddMoney+500;
				edt_AddMoney.setText(String.valueOf(flt_AddMoney));
				
				Log.v("log_tag", "Final Amount "+flt_AddMoney);
			}
		});
	    
	    // Same pattern with 1000.
	    txt_1000Wallet.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				flt_AddMoney=convertStringToFloat(edt_AddMoney.getText().toString().trim());
				flt_AddMoney=flt_AddMoney+1000;
				edt_AddMoney.setText(String.valueOf(flt_AddMoney));
				
				Log.v("log_tag", "Final Amount "+flt_AddMoney);
			}
		});
	    
	    txt_AddMoney.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// An empty field or an amount of 0 or less is rejected. Non-numeric text such as
				// "abc" is read as 0 and so is rejected too.
				if (edt_AddMoney.getText().toString().trim().equalsIgnoreCase("") || convertStringToFloat(edt_AddMoney.getText().toString().trim()) <= 0)
				{
					Snackbar.with(mainActivity).text("Please write some amount").show(mainActivity);
				}
				else
				{
					// This text already passed convertStringToFloat with a value above 0, so it is
					// a valid decimal and Double.valueOf parses it. For example, "600.0" gives
					// 600.0.
					grandTotal=Double.valueOf(edt_AddMoney.getText().toString().trim());
					Log.v("log_tag", "Final Amount "+grandTotal);
					/***************Here we will go to Add money in wallet code************************/
					AddMoney_Wallet();
					
				}
				
			}
		});
	    
		return fragmentView;
	}
	 /**
	   * Convert the input string into the Float value.
	   * 
	   */
	  Float  convertStringToFloat(String input)
	  {
		  // Empty or non-numeric input maps to 0, so a quick-add button on a cleared field yields
		  // exactly the button's amount. A null input would throw here.
		  if (input.equalsIgnoreCase(""))
		  {
			  return 0.0f;
		  }
		  else
		  {
			  try
			  {
				  return Float.parseFloat(input);
			  }
			  catch (NumberFormatException e)
			  {
				  return 0.0f;
			  }
		  }
	  }
	  
/**************************************************Add Money in Wallet*******************************************************/
	  /**
	    * Background task that sends the add-money request to the server.
	    */
	   public class AddWalletMoney extends TaskExecutor
	   {
		   /**
		    * Passes the context and a bundle straight to TaskExecutor; AddMoney_Wallet supplies
		    * null for the bundle.
		    */
		   protected AddWalletMoney(Context context, Bundle bundle)
		   {
			   super(context, bundle);
		   }
		   
	   	   @Override
	   	   protected Object executeTask()
		   {
	   		   // Any failure, including a null login object, is swallowed here. serverResponseVO
	   		   // is cleared first, so it then stays null.
	   		   serverResponseVO=null;
	   		   try
	   		   {
	   			   final Fetch_AddWalletMoney mAddWalletMoney=new Fetch_AddWalletMoney();
	   			   // The URL is AllURL.NEW_CRM1_URL followed by Tags.AddWalletURL. If the login
	   			   // data has no user, the getter chain throws and the catch below handles it.
	   			   serverResponseVO=mAddWalletMoney.fetch_AddWalletMoney(mainActivity, AllURL.NEW_CRM1_URL+Tags.AddWalletURL, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringCurrency, grandTotal);
	   		   }
	   		   catch (Exception e)
			   {
				   e.printStackTrace();
			   }
	   		   // The result travels through the serverResponseVO field and the mPostParseGet
	   		   // flags, not through this return value.
	   		   return null;
	   	   }
	   }
	   /**
	     * Starts the loader that sends the add-money request to the server.
	     * */
	    void AddMoney_Wallet()
	    {
	    	// restartLoader with id 0 replaces any earlier loader of that id, so each valid tap
	    	// starts a fresh request instead of reusing an old result.
	    	getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
		    {
				@Override
				public Loader<TaskExecutor> onCreateLoader(int id, Bundle args)
				{
					TaskExecutor loaderTask = new AddWalletMoney(mainActivity, null);
					return new LoaderTask<>(mainActivity, loaderTask);
				}
		
				@Override
				public void onLoadFinished(Loader<TaskExecutor> loader,TaskExecutor response)
				{
					// Skips all UI work if the fragment is no longer attached when the request
					// ends.
					if (isAdded())
					{
					// Destroys loader 0 as soon as a result arrives, so the same result is not
					// delivered again and the next tap starts clean.
					getLoaderManager().destroyLoader(0);
	
					// Network errors are checked first, then other errors, then the reply. If
					// serverResponseVO or its status is null and neither flag is set, nothing is
					// shown.
					if (mPostParseGet.isNetError)
					{
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					}
					else if (mPostParseGet.isOtherError)
					{
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					}
					else if (serverResponseVO != null && serverResponseVO.getStatus() != null)
					{
						if (serverResponseVO.getStatus().equalsIgnoreCase("1"))
						{
								// Every successful reply is sent on with the method name
								// "razorpay".
								AllPaymentProceed("razorpay");
						} 
						else
						{
							Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
						}
					}
					}
				}
	
				@Override
				public void onLoaderReset(Loader<TaskExecutor> loader)
				{
				}
			});
		}
	   
	    /**
	     * Called only after the status check, so serverResponseVO is non-null here. A null or
	     * empty URL stops before any fragment is built.
	     */
	    private void AllPaymentProceed(String paymentMethod)
	    {
	    	if (serverResponseVO.getUrl()==null||serverResponseVO.getUrl().equalsIgnoreCase(""))
			{
				Snackbar.with(mainActivity).text("URL is not working").show(mainActivity);
			}
			else
			{
				final FragmentPaymentWebview mFragmentPaymentWebview = new FragmentPaymentWebview();
				Bundle b = new Bundle();
				
				// Assumes the reply's data field holds a String, or the cast throws
				// ClassCastException.
				b.putString(Tags.FINAL_ORDER_ID,(String) serverResponseVO.getData());
				b.putString(Tags.FINAL_ORDER_NUMBER, serverResponseVO.getOrder_id());
				b.putString(Tags.PAYMENT_METHOD, paymentMethod);
				// A wallet top-up counts as one product. "AddWallet" marks where the payment
				// screen was opened from.
				b.putString("totalproducts", ""+1);
				b.putDouble("totalprice",grandTotal);
				b.putString("FromWhereToCome", "AddWallet");
				
				// This fragment only ever passes "razorpay", so the "url" branch is the one taken
				// from here.
				if (paymentMethod.equalsIgnoreCase("paywithamazon"))
				{
					 b.putString("amazon_after_loggedin_url", serverResponseVO.getAmazon_after_loggedin_url());
				}
				else
				{
					b.putString("url", serverResponseVO.getUrl());
				}
				mFragmentPaymentWebview.setArguments(b);
			// The new fragment is added to the back stack.
			mainActivity.addFragment(mFragmentPaymentWebview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
			}
	    }
/*****************************************End Add money in wallet*********************************************************/
}
