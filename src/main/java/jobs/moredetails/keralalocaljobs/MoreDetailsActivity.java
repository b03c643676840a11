/*
 * Shows one job opening's details by posting the "reqid" extra from the launching intent, together
 * with a "moredetails" flag, to the job-opening controller. The answer's "android" array supplies
 * the first record, which fills five text views. onCreate only builds the pairs and starts the
 * task. The task shows a progress dialog, makes the request through JSONParser off the main
 * thread, and then dismisses the dialog and binds the fields back on the main thread.
 */
package jobs.moredetails.keralalocaljobs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.server.keralalocaljobs.JSONParser;

import innexcom.solutions.klj.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Shows the details of one job opening, fetched from the server by the requirement id "reqid"
 * passed in the launching intent.
 */
public class MoreDetailsActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_details);
		
		String url = "http://www.jobsportal.example/Apps";
	    String folder = "/view/controller/viewjobopeningprocess.php";
	    
        List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();
        // If the extra is missing, the value is null, and JSONParser sends it as an empty form
        // value.
        nameValuePairs.add(new BasicNameValuePair("reqid", getIntent().getStringExtra("reqid")));
        nameValuePairs.add(new BasicNameValuePair("moredetails","moredetails"));
        new JSONParse(nameValuePairs,url + folder).execute();
	}
	
	/**
	 * Posts the pairs in the background and writes the first opening's details into the text views.
	 */
	private class JSONParse extends AsyncTask<String, String, JSONObject> 
	{
		List <NameValuePair> pairs;
		String url;
		private ProgressDialog pDialog;
		
		public JSONParse(List <NameValuePair> nameValuePairs,String completeurl)
		{
			pairs = nameValuePairs;
			url = completeurl;
		}
		
        @Override
        protected void onPreExecute() 
        {
            pDialog = new ProgressDialog(MoreDetailsActivity.this);
            pDialog.setMessage("Please wait ...");
            // Cancelling the dialog only hides it; the task keeps running and onPostExecute still
            // dismisses it.
            pDialog.setCancelable(true);
            pDialog.show();
        }
 
        @Override
        protected JSONObject doInBackground(String... args) 
        {
            // JSONParser returns null for any network or parse failure rather than throwing here.
            return new JSONParser().getJSONFromUrl(url,pairs);
        }
        
        @Override
        protected void onPostExecute(JSONObject json) 
        {
            // The dialog is dismissed before parsing so that it closes even when binding fails.
            pDialog.dismiss();
            try 
            {
            	// A null json or an empty "android" array throws here. The catch then leaves every
            	// view as the layout set it. Only index 0 is read.
            	JSONObject c = json.getJSONArray("android").getJSONObject(0);
            	((TextView)findViewById(R.id.description)).setText(c.getString("job_description"));
            	((TextView)findViewById(R.id.jobtype)).setText(c.getString("jobtypeid"));
            	((TextView)findViewById(R.id.requirements)).setText(c.getString("other_requirements"));
            	((TextView)findViewById(R.id.contactno)).setText(c.getString("contactno"));
            	((TextView)findViewById(R.id.lastdate)).setText(c.getString("apply_lastdate"));
            } 
            catch (Exception e) 
            {
            	// Failures are only printed, as on the other screens.
            	System.out.println(e);
            }
        }
    }
}
