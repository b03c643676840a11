/*
 * Shows one technician record chosen by the location, job type, category and technician id that
 * arrive as Intent extras. onCreate puts those values and a fixed "viewlist" flag into request
 * parameters and starts JSONParse. JSONParse shows a progress dialog and fetches a JSON object
 * through JSONParser on a background thread. It then fills six TextViews from the response's
 * "android" array. The options menu logs out through SessionManagement, and the jobopenings click
 * handler passes category and location on to JobOpeningActivity.
 */
package com.cysanix.keralalocaljobs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.server.keralalocaljobs.JSONParser;
import com.session.keralalocaljobs.SessionManagement;

import innexcom.solutions.klj.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobActivity extends Activity 
{
	
	/**
	 * Filled from the Intent in onCreate; each one is null when the sender left out that key, and
	 * it goes into the request unchanged.
	 */
	String technicianid;
	String location,jobtypeid,jobcatgry;
	/**
	 * Set by JSONParse.onPostExecute to the response's "android" array; it stays null until a
	 * response with that key has been parsed.
	 */
	JSONArray android = null;
	String vview = "";
	SessionManagement session;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job);
		
		// Two of the keys contain spaces ("jobtype id", "technician id"), so a sender must use
		// exactly these strings or the value arrives as null.
		Intent i = getIntent();
		location = i.getStringExtra("location");
		jobtypeid = i.getStringExtra("jobtype id");
		jobcatgry = i.getStringExtra("category");
		technicianid = i.getStringExtra("technician id");
		
		
		session = new SessionManagement(getApplicationContext());
		
		String url = "http://www.jobsportal.example/Apps";
	    String folder = "/view/controller/viewmoduleprocess.php";
	    String completeurl = url + folder;
		
        List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();
        
        System.out.println("Location   : " + location);
		
        nameValuePairs.add(new BasicNameValuePair("location", location));
        nameValuePairs.add(new BasicNameValuePair("jobtypeid",jobtypeid));
        nameValuePairs.add(new BasicNameValuePair("jobcatgry",jobcatgry));
        nameValuePairs.add(new BasicNameValuePair("technicianid",technicianid));
        // This constant flag, whose value equals its name, is sent together with the four filter
        // values.
        nameValuePairs.add(new BasicNameValuePair("viewlist","viewlist"));
        // The request runs on an AsyncTask so the network call stays off the main thread; the
        // results are applied in onPostExecute.
        new JSONParse(nameValuePairs,completeurl).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.example, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
	{
        boolean returnn = false;
        switch (item.getItemId()) 
        {
           // Logout clears the stored module and the session, then finish() closes this screen;
           // returning true tells the framework the item was handled.
           case R.id.account_logout:
        	   
        	   	session
        	   		.removeModule();
        	   		session.logoutUser();
        	   		finish();
                returnn = true;
                break;
           default:
             // Any other item goes to the default handling, and its result is returned unchanged.
             returnn = super.onOptionsItemSelected(item);
             break;
        }

        return returnn;
    }
		
	/**
	 * Click handler wired from the layout; it forwards the category and location under the keys
	 * JobOpeningActivity reads, "categry" and "jlocation".
	 */
	public void jobopenings(View v)
	{
		
		Intent inten = new Intent(this,JobOpeningActivity.class);
		inten.putExtra("categry", jobcatgry);
		inten.putExtra("jlocation", location);
		startActivity(inten);
		
	}
	
	
	
	/**
	 * One-shot task: the pairs and URL are fixed when it is constructed, and execute() is called
	 * with no arguments, so args in doInBackground is empty.
	 */
	private class JSONParse extends AsyncTask<String, String, JSONObject> 
	{
			List <NameValuePair> pairs;
			String url;
			
			public JSONParse(List <NameValuePair> nameValuePairs,String completeurl)
			{
				pairs = nameValuePairs;
				url = completeurl;
	        }
		
        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() 
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(JobActivity.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            // The user can cancel the dialog; onPostExecute still calls dismiss when the request
            // finishes.
            pDialog.setCancelable(true);
            pDialog.show();
        }
 
        @Override
        protected JSONObject doInBackground(String... args) 
        {
            JSONParser jParser = new JSONParser();
            // Runs on a background thread; whatever JSONParser returns, including null, is passed
            // to onPostExecute on the main thread.
            JSONObject json = jParser.getJSONFromUrl(url,pairs);
            return json;
        }
        
        @Override
        protected void onPostExecute(JSONObject json) 
        {
            // Dismissed before parsing, so the dialog closes even when the code below throws.
            pDialog.dismiss();
            try 
            {
            	// The views show these empty defaults when the array has no entries.
            	String name="";
            	String address="";
            	String contactno="";
            	String jbcategry="";
            	String jobtype ="";
            	String jblocation="";
             
                // A null response or a missing "android" key throws here and jumps to the catch,
                // so the TextViews keep their layout text.
                android = json.getJSONArray("android");
                 
                // only the last entry of the list ends up on screen
                for(int i = 0; i < android.length(); i++)
                {
                	JSONObject c = android.getJSONObject(i);
                	
                	name = c.getString("technicianname");
                	address = c.getString("address");
                	contactno = c.getString("phoneno");
                	jbcategry = c.getString("jobcategory");
                	jobtype = c.getString("jobtype");
                	jblocation = c.getString("joblocation");
                	
                }
                
               // The view ids are generic layout names; they are paired in order with name,
               // address, phone, category, type and location.
               TextView tname = (TextView)findViewById(R.id.textView13);
               TextView adres = (TextView)findViewById(R.id.TextView01);
               TextView cntctno = (TextView)findViewById(R.id.textView14);
               TextView catgry = (TextView)findViewById(R.id.textView15);
               TextView jbtyp =(TextView)findViewById(R.id.textView16);
               TextView jbloctn =(TextView)findViewById(R.id.textView17);
               
                tname.setText(name);
                adres.setText(address);
                cntctno.setText(contactno);
                catgry.setText(jbcategry);
                jbtyp.setText(jobtype);
                jbloctn.setText(jblocation);
        
            } 
            catch (Exception e) 
            {
            	// Any failure, from a null response to a missing field in any one entry, is only
            	// printed, and the screen stays as it was.
            	System.out.println(e);
            }
        }
    }
}
