/*
 * Lists job openings for the category and location that JobActivity passes in. onCreate sends
 * those two values and a fixed "listjobopenings" flag to the server through JSONParse3. JSONParse3
 * turns each entry of the response's "android" array into a jobopeninglistclass, appends it to
 * JobOpeningListArray, and then sets a JobListTypeCustomAdapter on the ListView. moreDetails takes
 * the requirement id that the adapter stored in a row's button and opens MoreDetailsActivity with
 * it. NetCheck tests connectivity and, when online, repeats the same request; when offline it
 * shows an alert whose OK button closes the screen.
 */
package com.cysanix.keralalocaljobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.server.keralalocaljobs.JSONParser;
import com.session.keralalocaljobs.SessionManagement;

import innexcom.solutions.klj.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jobs.moredetails.keralalocaljobs.MoreDetailsActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobOpeningActivity extends Activity 
{
	JSONArray android = null;
	ListView JobTypeList;
	/**
	 * Filled by JSONParse3 and shared with the adapter by reference; code here only appends to it,
	 * so every finished request adds rows on top of what earlier requests left.
	 */
	ArrayList<jobopeninglistclass> JobOpeningListArray = new ArrayList<jobopeninglistclass>();
	
	JobListTypeCustomAdapter joblisttypeAdapter = null;
    
    final ArrayList<HashMap<String, String>> jobopeninglist = new ArrayList<HashMap<String, String>>();
	String jobcat,jobloc;
	SessionManagement session; 
	String jobcatgry,rid;
	private List<String> items;
	
	private Menu menu;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent inte = getIntent();
		// The keys are "categry" and "jlocation", as JobActivity.jobopenings sends them.
		jobcat = inte.getStringExtra("categry");
		jobloc = inte.getStringExtra("jlocation");
		
		System.out.println("catgry: "+jobcat+ " loc: "+jobloc);
		
		setContentView(R.layout.activity_job_opening);
		
		session = new SessionManagement(getApplicationContext());
		
		String url = "http://www.jobsportal.example/Apps";
	    String folder = "/view/controller/viewjobopeningprocess.php";
	    String completeurl = url + folder;
	    
	    List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
      
	    nameValuePairs.add(new BasicNameValuePair("jobcatgry",jobcat));
	    nameValuePairs.add(new BasicNameValuePair("joblocation",jobloc));
	    nameValuePairs.add(new BasicNameValuePair("listjobopenings","listjobopenings"));
	    // Starts the fetch at once; if it fails, onPostExecute prints the exception and the list
	    // gets no adapter.
	    new JSONParse3(nameValuePairs,completeurl).execute();
	}
	
	public void moreDetails(View v)
	{
		// When v is the button whose id is moreid, findViewById returns v itself, so this reads
		// the content description the adapter set for that row.
		ImageButton mredetails = (ImageButton)v.findViewById(R.id.moreid);
		
		rid=mredetails.getContentDescription().toString();
		System.out.println("Button string  :"+rid);
		
		// Only the text before the first comma is sent; for a description "42,x" the extra is
		// "42", and a description with no comma is sent whole.
		String rstnid = rid.split(",")[0];
		
		Intent i = new Intent(JobOpeningActivity.this,MoreDetailsActivity.class);
		// MoreDetailsActivity receives the id under the key "reqid".
		i.putExtra("reqid", rstnid);
		startActivity(i);
	}
	
	/**
	 * Works like JobActivity's task: the pairs and URL are fixed at construction, a progress
	 * dialog shows while the background fetch runs, and parsing happens on the main thread.
	 */
	class JSONParse3 extends AsyncTask<String, String, JSONObject> 
	{
		List <NameValuePair> pairs;
		String url;
		
		public JSONParse3(List <NameValuePair> nameValuePairs,String completeurl)
		{
			  pairs = nameValuePairs;
			  url = completeurl;
	    }
		
		private ProgressDialog pDialog;
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(JobOpeningActivity.this);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}
 
		@Override
		protected JSONObject doInBackground(String... args) 
		{
			JSONParser jParser = new JSONParser();
		
			JSONObject json = jParser.getJSONFromUrl(url,pairs);
		
			return json;
		}
	        
		@Override
		protected void onPostExecute(JSONObject json) 
	     {
			pDialog.dismiss();
			try 
			{
				// A null response or a missing key jumps to the outer catch, and the ListView then
				// gets no adapter.
				android = json.getJSONArray("android");
		
				for(int i = 0; i < android.length(); i++)
		        {
		        	// A missing field in any entry throws and ends the loop; entries already
		        	// appended stay in the list, but no adapter is set.
		        	JSONObject c = android.getJSONObject(i);
		        	
		        	final HashMap<String, String> map = new HashMap<String, String>(); 
		        	 
		        	// jobcategory is read twice, so it fills both the job name slot and the job id
		        	// slot of the row object, and the row title shows the category.
		        	String jobctgryname=c.getString("jobcategory");
		        	String result = c.getString("result1");
		        	String requirement_id = c.getString("requirement_id");
		        	
		        	String jbcatgry = c.getString("jobcategory");
		        	String locationname = c.getString("location");
		        	String jobtype = c.getString("jobtypeid");
		        	String job_description=c.getString("job_description");
		        	String no_of_openings=c.getString("no_of_openings");
		        	String other_requirements=c.getString("other_requirements");
		        	String jobpostedon=c.getString("jobpostedon");
		        	String contactno = c.getString("contactno");
		        	String apply_lastdate = c.getString("apply_lastdate");
		        	
			        	// Arguments match the constructor by position: "location" goes into
			        	// joblocation and "jobtypeid" into jobtype.
			        	JobOpeningListArray.add(new jobopeninglistclass(jobctgryname,jbcatgry,requirement_id,result,job_description,locationname,jobtype,no_of_openings,other_requirements,jobpostedon,contactno,apply_lastdate));
		        	
		        }
                try
                {
                	// The adapter is set only after the whole array has been parsed, and this
                	// inner catch keeps ListView errors apart from parse errors.
                	JobTypeList = (ListView)findViewById(R.id.listView1);
                	JobTypeList.setItemsCanFocus(false);
                
                	System.out.println("class :"+getBaseContext());
                	System.out.println("JobOpeningListArray :"+JobOpeningListArray.size());
                	// JobOpeningActivity.this is passed because the adapter casts its context to
                	// Activity to inflate rows.
                	JobTypeList.setAdapter(new JobListTypeCustomAdapter(JobOpeningActivity.this,R.layout.list_row,JobOpeningListArray));
                }
                catch(Exception e)
                {
                	System.out.println("Exception "+e);
                }
                
           } 
           catch (Exception e) 
           {
        	   System.out.println(e);
           }
        
     }
  }
	
	 /**
	  * Connectivity check: doInBackground returns true only when a network is active and an HTTP
	  * request to a public site answers 200. onPostExecute then either repeats the openings
	  * request or shows an alert.
	  */
	 public class NetCheck extends AsyncTask<String,String,Boolean>
	 {
	    private ProgressDialog nDialog;

	    @Override
	    protected void onPreExecute()
	    {
	            super.onPreExecute();
	        	nDialog = new ProgressDialog(JobOpeningActivity.this);
	            nDialog.setTitle("Checking Network");
	            nDialog.setMessage("Loading..");
	            nDialog.setIndeterminate(false);
	            nDialog.setCancelable(true);
	            nDialog.show();
        }
        
	@Override
    protected Boolean doInBackground(String... args)
    {
			/**
	         * Gets current device state and checks for working internet connection by trying Google.
	         **/
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        // getActiveNetworkInfo returns null when no network is up; the check then fails, no
	        // request is made, and the result is false.
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnected()) 
	        {
	            try 
	            {
	                URL url = new URL("http://www.google.com");
	                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
	                // Only the connect step is bounded, to 3000 ms.
	                urlc.setConnectTimeout(3000);
	                urlc.connect();
	                // Any status other than 200, and any exception caught below, fall through to
	                // the false return.
	                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) 
	                {
	                    return true;
	                }
	            } catch (MalformedURLException e1) 
	            {
	            	e1.printStackTrace();
	            } 
	            catch (IOException e) 
	            {
	            	e.printStackTrace();
	            }
	        }
	        return false;
	    }
    @Override
    protected void onPostExecute(Boolean th)
    {

    	// Both branches dismiss the dialog first; true rebuilds the same parameters as onCreate
    	// and starts a new JSONParse3, which appends to the existing list.
    	if(th == true)
        {
    		nDialog.dismiss();
    		 String url = "http://www.jobsportal.example/Apps";
    		  String folder = "/view/controller/viewjobopeningprocess.php";
    		  String completeurl = url + folder;
    		  
    		  List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
    		    
				 nameValuePairs.add(new BasicNameValuePair("jobcatgry",jobcat));
			     nameValuePairs.add(new BasicNameValuePair("joblocation",jobloc));
			     nameValuePairs.add(new BasicNameValuePair("listjobopenings","listjobopenings"));
			     new JSONParse3(nameValuePairs,completeurl).execute();
        }
        else
        {
        	nDialog.dismiss();
        	AlertDialog alertDialog = new AlertDialog.Builder(JobOpeningActivity.this).create();
		    	
		 // Setting Dialog Title
		        alertDialog.setTitle("Notification");

		 // Setting Dialog Message
		 alertDialog.setMessage("You are not connected to Internet! Please check");
		 
		 // Setting OK Button
		 alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
		 {
		     public void onClick(DialogInterface dialog, int which) 
		     {
		    	 // OK closes this activity rather than retrying.
		    	 finish();
		     }
		     });
		 
		 alertDialog.show();
        }
    }
    }
}
