/*
 * Runs as an IntentService that downloads the logged-in user's wish list and stores it in the
 * local database. Each intent reloads the saved login data, calls GetAllWishlistService and writes
 * a non-empty result through DBService. It then broadcasts ACTION_WISHLIST_REFRESHED to its own
 * package.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

public class FetchWishlistDataIntentService extends IntentService{

	GetLoginData mGetLoginData;
	PostParseGet mPostParseGet;
	ServerResponseVO mServerResponseVOWishlist;
	ArrayList<GetOrderData.ProductList> mProductLists ;
	
	/**
	 * IntentService requires a worker name, and the class name is used.
	 */
	public FetchWishlistDataIntentService() {
		super(FetchWishlistDataIntentService.class.getName());
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Helpers are built once per service instance, while mGetLoginData is replaced on every
		// intent.
		mGetLoginData = new GetLoginData();
		mPostParseGet = new PostParseGet(FetchWishlistDataIntentService.this);
		mProductLists = new ArrayList<GetOrderData.ProductList>();
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// Login data is reloaded for each intent. This call sits outside the try, so an exception
		// here also skips the broadcast.
		mGetLoginData = mPostParseGet.getUserDataObj(FetchWishlistDataIntentService.this);
		
		GetAllWishlistService mGetAllWishlistService = new GetAllWishlistService();
		
		try 
		{
			mServerResponseVOWishlist = mGetAllWishlistService.getAllWishlist(FetchWishlistDataIntentService.this, AllURL.NEW_CRM1_URL+Tags.GetWishlistWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), "WishList", "");
			// getData is cast to a product list. Any other type throws ClassCastException, which
			// the catch below absorbs.
			mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVOWishlist.getData();
			
			// An empty or null list leaves the stored wish list untouched rather than clearing it.
			if(mProductLists != null && mProductLists.size() > 0)
			{
				DBService mDBService = new DBService();
				mDBService.insertAllWishlist(FetchWishlistDataIntentService.this, mProductLists, mGetLoginData.getData().getUser().getQes_app_user_id());
			}
			
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		// The home screen redraws its hearts and the wish-list badge from the database.
		sendBroadcast(new Intent(FragmentHomeNewTheme.ACTION_WISHLIST_REFRESHED).setPackage(getPackageName()));
		
	}
	
}
