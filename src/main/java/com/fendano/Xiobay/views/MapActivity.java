package com.fendano.Xiobay.views;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.ui.DirectionsJSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the route between an origin and a destination taken from the intent extras, using the
 * Google Directions JSON API, and places an info window with the store name and address.
 */
public class MapActivity extends Activity implements OnMapReadyCallback {

	private GoogleMap googleMap;
	ProgressBar progressBar;
	String latitude, longitude;
	String desLatitude= "", desLongitude= "";
	private PostParseGet mPostParseGet;
	 ArrayList<LatLng> markerPoints;
	private GetLanguageData.GetLanguage mGetLanguage;
	LatLng toLocation, fromLocation;
	String mStringAddress="";
	String mStringStoreName="";
	Bundle mBundle;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_map);
		mGetLanguage = new GetLanguageData.GetLanguage();
		mPostParseGet = new PostParseGet(this);
		mGetLanguage=mPostParseGet.getLangDataObj(this);
		
		mBundle= getIntent().getExtras();
		if (mBundle != null) {
			
			latitude = mBundle.getString("lat");
			longitude = mBundle.getString("long");
			desLatitude = mBundle.getString("destlat");
			desLongitude = mBundle.getString("destlong");
			mStringAddress = mBundle.getString("address");
			mStringStoreName = mBundle.getString("store");
			}
		Utility.debugger("jvs lat..."+latitude); 
		Utility.debugger("jvs long..."+longitude);
		Utility.debugger("jvs lat des ..."+desLatitude); 
		Utility.debugger("jvs long des ..."+desLongitude); 
	
		progressBar = findViewById(R.id.progressBar);
		
		// Without a usable origin, the route starts at 0,0 and the strings become "0.0". The later
		// checks treat a zero value as unset, so this fallback matches them.
		if(latitude!=null&&!latitude.equals("")&&longitude!=null&&!longitude.equals(""))
		{
		fromLocation  = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
		}else
		{
			fromLocation  = new LatLng(0.0,0.0);
			latitude="0.0";
			longitude="0.0";
		}
		// The destination has no fallback: a missing "destlat" or "destlong" makes parseDouble
		// throw and ends onCreate.
		toLocation  = new LatLng(Double.parseDouble(desLatitude),Double.parseDouble(desLongitude));
		
		markerPoints = new ArrayList<LatLng>();
		// googleMap is still null when initilizeMap runs from here, so it only requests the map.
		// onMapReady later calls it again with the map set.
		try {
			initilizeMap();

					} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Origin must be added before destination: getDirectionsUrl takes index 0 as origin and
		// index 1 as destination.
		markerPoints.add(fromLocation);
		markerPoints.add(toLocation);
		
		if (markerPoints.size() >= 2) {
			
			String url = getDirectionsUrl(markerPoints.get(0), markerPoints.get(1));
			
				DownloadTask downloadTask = new DownloadTask();
				Utility.debugger("jvs url downloadTask..."+url); 
			// Start downloading json data from Google Directions API
				downloadTask.execute(url);
			
		}
	
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		initilizeMap();
		
		
	}
	

	/**
	 * Requests the map asynchronously if it is not available yet, then sets it up.
	 * */
	private void initilizeMap() {
		// Until onMapReady has set googleMap, only the map is requested. Once it is set, the
		// destination marker and the info window adapter are set up.
		if (googleMap == null) {
			((com.google.android.gms.maps.MapFragment) getFragmentManager().findFragmentById(
					R.id.map)).getMapAsync(this);
		} else {
			setMarker();
			googleMap.addMarker(new MarkerOptions()
			.position(new LatLng(Double.parseDouble(desLatitude),Double.parseDouble(desLongitude))));
			// check if map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						mGetLanguage.getUnabletocreateimage(), Toast.LENGTH_SHORT)
						.show();
			}
			
			googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

				@Override
				public View getInfoContents(Marker marker) {
					LinearLayout info = new LinearLayout(
							getApplicationContext());
					info.setOrientation(LinearLayout.VERTICAL);

					TextView title = new TextView(getApplicationContext());
					title.setTextColor(Color.BLACK);
					title.setText(mStringStoreName);

					TextView snippet = new TextView(getApplicationContext());
					snippet.setTextColor(Color.BLACK);
					snippet.setText(mStringAddress);

					info.addView(title);
					info.addView(snippet);

					return info;
				}

				@Override
				public View getInfoWindow(Marker marker) {
					return null;
				}
			});
			
		}

	}

	private void setMarker() {

		if (googleMap != null) {
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			 googleMap.setMyLocationEnabled(true);
			 googleMap.getUiSettings().setZoomControlsEnabled(true);
			 googleMap.getUiSettings().setMyLocationButtonEnabled(true);
			 googleMap.getUiSettings().setCompassEnabled(true);
			 googleMap.getUiSettings().setRotateGesturesEnabled(true);
			 googleMap.getUiSettings().setZoomGesturesEnabled(true);
			 
			 // By the time the map is ready, markerPoints holds both points, so the list and every
			 // map overlay are cleared here. A polyline drawn earlier is removed.
			 if (markerPoints.size()>1) {
				 markerPoints.clear();
				 googleMap.clear();
			 }
			// matches("") is true only for an empty string. A null latitude cannot reach this
			// point, because onCreate replaces it with "0.0".
			if(!latitude.matches("")&&!desLatitude.matches("")
			&&!longitude.matches("")&&!desLongitude.matches(""))
			{
				 final double pointLatitude=Double.parseDouble(desLatitude);
					final double pointLongitude =Double.parseDouble(desLongitude);
					// The camera centres on the destination, not the origin, at zoom 16.
					CameraPosition cameraPosition =  new  CameraPosition.Builder().target( new LatLng(pointLatitude,pointLongitude)) .zoom(16).build();
					googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			}
		
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		

	}

	
	private String getDirectionsUrl(LatLng origin,LatLng dest){
		 
        // Origin of route
        String str_origin = "origin="+origin.latitude+","+origin.longitude;
 
        // Destination of route
        String str_dest = "destination="+dest.latitude+","+dest.longitude;
 
 
        // Sensor parameter
        String sensor = "sensor=false";
 
        // Building the parameters to the web service
        String parameters = str_origin+"&"+str_dest+"&"+sensor;
 
        // Building the url to the web service
        String url = AllURL.DIRECTIONS_URL+parameters;
 
  Utility.debugger("jvs url..."+url);
        return url;
    }
	
	/**
	 * Returns the whole response body joined without line breaks, or "" on failure. If the
	 * connection itself fails, the finally block dereferences a null stream or connection.
	 */
	private String downloadUrl(String strUrl) throws IOException{
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try{
            URL url = new URL(strUrl);
    
            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
    
            // Connecting to url
            urlConnection.connect();
    
            // Reading data from url
            iStream = urlConnection.getInputStream();
    
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
    
            StringBuffer sb  = new StringBuffer();
    
            String line = "";
            while( ( line = br.readLine())  != null){
                    sb.append(line);
            }
    
            data = sb.toString();
    
            br.close();
    
        }catch(Exception e){
                e.printStackTrace();
        }finally{
                iStream.close();
                urlConnection.disconnect();
        }
        return data;
     }
    

	
	
	private class DownloadTask extends AsyncTask<String, Void, String>
	{
 
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
 
            // For storing data from web service
            String data = "";
 
            try{
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            }catch(Exception e){
                e.printStackTrace();
            }
            return data;
        }
 
        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
          progressBar.setVisibility(View.GONE);
 
                 // A zero origin counts as unset, so no route is parsed for it.
                 if(Double.parseDouble(latitude)!=0&&Double.parseDouble(longitude)!=0)
                 {
            ParserTask parserTask = new ParserTask();
 
            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
                 }
        }
    }
	/** A class to parse the Google Directions result in JSON format */
	private class ParserTask extends
			AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
		// Parsing the data in non-ui thread
		@Override
		protected List<List<HashMap<String, String>>> doInBackground(
				String... jsonData)
		{

			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;

			try {
				// An empty download result makes JSONObject throw; routes then stays null and
				// nothing is drawn.
				jObject = new JSONObject(jsonData[0]);

				DirectionsJSONParser parser = new DirectionsJSONParser();

				// Starts parsing data
				routes = parser.parse(jObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return routes;
		}

		// Executes in UI thread, after the parsing process
		@Override
		protected void onPostExecute(List<List<HashMap<String, String>>> result) {
			progressBar.setVisibility(View.GONE);

			ArrayList<LatLng> points = null;
			PolylineOptions lineOptions = null;
			MarkerOptions markerOptions = new MarkerOptions();

			// Traversing through all the routes
			if (result != null && result.size() > 0) {
				// Each route builds a fresh point list, so only the last route's points survive
				// the loop and get drawn.
				for (int i = 0; i < result.size(); i++) {
					points = new ArrayList<LatLng>();
					lineOptions = new PolylineOptions();

					// Fetching i-th route
					List<HashMap<String, String>> path = result.get(i);

					// Fetching all the points in i-th route
					for (int j = 0; j < path.size(); j++) {
						HashMap<String, String> point = path.get(j);

						// parseDouble throws if a point lacks "lat" or "lng". The parser's map
						// keys must match these names.
						double lat = Double.parseDouble(point.get("lat"));
						double lng = Double.parseDouble(point.get("lng"));
						LatLng position = new LatLng(lat, lng);

						points.add(position);
					}
				}

			}
			System.out.println("LAT LONG IN MAP"+latitude+" "+longitude+" "+desLatitude+" "+desLongitude);
			 if(Double.parseDouble(latitude)!=0&&Double.parseDouble(longitude)!=0&&Double.parseDouble(desLatitude)!=0&&Double.parseDouble(desLongitude)!=0)
			 {
			// lineOptions is non-null whenever points is, since both are created together in the
			// loop. Nothing is drawn while the map is not ready yet.
			if(points!=null&&points.size()>0&&googleMap!=null)
			{
			// Adding all the points in the route to LineOptions
			lineOptions.addAll(points);
			lineOptions.width(10);
			lineOptions.visible(true);
			lineOptions.color(Color.parseColor("#1976D2"));
			// Drawing the route polyline in the Google Map
			googleMap.addPolyline(lineOptions);

			}
			 }
				

		}
	}

}
