/*
 * Supplies ListView rows from an ArrayList of jobopeninglistclass, one row per entry. getView
 * inflates the row layout only when it gets no recycled view, and keeps a holder as the view's
 * tag. On every call it writes the entry's name, posting date, location and opening count into
 * TextViews. The entry's requirement id goes into the more-details ImageButton's content
 * description, and JobOpeningActivity.moreDetails reads it back from there.
 */
package com.cysanix.keralalocaljobs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import innexcom.solutions.klj.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class JobListTypeCustomAdapter extends BaseAdapter 
{
	int layoutResourceId;
	Context context;
	JSONArray android =null;
	ArrayList<jobopeninglistclass> data=new ArrayList<jobopeninglistclass>();
	
	LayoutInflater inflater;
	
	/**
	 * The context must be an Activity, because getView casts it to get a layout inflater; the list
	 * is stored by reference, so getCount reflects later appends to it.
	 */
	public JobListTypeCustomAdapter(Context act,int layoutResourceId,ArrayList<jobopeninglistclass> joblist)
    {
      System.out.println("context: "+act);
      this.layoutResourceId=layoutResourceId;
      context = act;
      data=joblist;
    }

    public int getCount()
    {
    	return data.size();
    }

    public Object getItem(int position) 
    {
        return data.get(position);
    }

    public long getItemId(int position) 
   {
        return 0;
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
    {
		JobOpeningTypeHolder holder = null;
		
		try
		{
		    if(convertView == null)
		    {
		    	// For a context that is not an Activity, the cast throws, the catch below prints
		    	// the exception, and the row comes back null because convertView was never set.
		    	inflater =  ((Activity)context).getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);
            
                holder = new JobOpeningTypeHolder();
            
                convertView.setTag(holder);
		    }
		    else
		    {
            	holder = (JobOpeningTypeHolder) convertView.getTag();
		    }
		    
		    // Each detail call finds the view in the row, sets its text and stores the view in the
		    // holder.
		    holder.jobname=detail(convertView,R.id.title,data.get(position).getJobname());
	     	holder.postedon=detail(convertView, R.id.rating,data.get(position).getPostedOn());
	     	holder.jblocatn=detail(convertView, R.id.genre, data.get(position).getJobLocation());
	     	holder.noOfopengs=detail(convertView, R.id.openings,data.get(position).getNoOfOpenings());
	     	// the requirement id is carried in the button's content description
	        holder.more=moredetailsButton(convertView, R.id.moreid, data.get(position).getrequirement_id());
	      
        }
		catch(Exception e)
        {
        	System.out.println("Exception2 "+e);
        }
		
        return convertView;
    }
	
	public TextView detail(View v,int id,String content)
	{
		TextView tv = (TextView)v.findViewById(id);
		tv.setText(content);
		
		return tv;
	}
	
	public ImageButton moredetailsButton(View v,int id,String content)
	{
		ImageButton iv = (ImageButton)v.findViewById(id);
		
		iv.setContentDescription(content);
		
		return iv;
	}
	
	/**
	 * Per-row cache attached as the view's tag; a recycled view hands the same holder back to
	 * getView.
	 */
	static class JobOpeningTypeHolder
	{
		TextView jobname,postedon,noOfopengs,jblocatn;
		ImageButton more;
	}
}
