/*
 * Value object for one job opening, built by JobOpeningActivity from a response entry.
 * JobListTypeCustomAdapter reads its title, posting date, location, opening count and requirement
 * id for each row. The constructor takes twelve values in a fixed order.
 */
package com.cysanix.keralalocaljobs;

public class jobopeninglistclass 
{
	/**
	 * Every field is a package-private String holding raw response text; nothing is parsed into
	 * numbers or dates.
	 */
	String jobname, jobid, jobdescription, requirement_id, result1,jobtype, joblocation, noofopenings, otherrequirements,postedon, address, contactno, lastdateforapply;
	
	 /**
	  * The parameter order differs from the field order: location comes before type, and the
	  * posting date comes after other requirements. Every parameter is a String, so a caller that
	  * swaps two arguments still compiles.
	  */
	 public jobopeninglistclass(String jbname,String jobid,String req_id,String result,String jobdesc,String jobloc,String jobtype,String noofopening,String otherreq,String jobposted,String contactno,String lastdateforapply) 
	 {
         this.jobname = jbname;
         this.jobid = jobid;
         this.requirement_id = req_id;
         this.result1 = result;
         this.jobdescription = jobdesc;
         this.joblocation = jobloc;
         this.jobtype = jobtype;
         this.noofopenings = noofopening;
         this.otherrequirements = otherreq;
         this.address = address;
         this.postedon = jobposted;
         this.contactno = contactno;
         this.lastdateforapply = lastdateforapply;
	 }

	 public String getJobname()
	 {
		 return jobname;
	 }

	 public void setJobname()
	 {
		 this.jobname = jobname;
	 }

	 /**
	  * The adapter copies this into the more-details button's content description, and
	  * JobOpeningActivity.moreDetails keeps the part before the first comma.
	  */
	 public String getrequirement_id()
	 {
		 return requirement_id;
	 }

	 public void setrequirement_id()
	 {
		 this.requirement_id = requirement_id;
	 }

	 public String getresult()
	 {
		 return result1;
	 }

	 public void setresult()
	 {
		 this.result1 = result1;
	 }

	 public String getJobid()
	 {
		 return jobid;
	 }

	 public void setJobid()
	 {
		 this.jobid = jobid;
	 }

	 public String getJobDescription()
	 {
		 return jobdescription;
	 }

	 public void setJobDescription()
	 {
		 this.jobdescription = jobdescription;
	 }

	 public String getJobLocation()
	 {
		 return joblocation;
	 }

	 public void setJobLocation()
	 {
		 this.joblocation = joblocation;
	 }

	 public String getJobType()
	 {
		 return jobtype;
	 }

	 public void setJobType()
	 {
		 this.jobtype = jobtype;
	 }

	 /**
	  * Kept as text, so the adapter shows exactly what the server sent.
	  */
	 public String getNoOfOpenings()
	 {
		 return noofopenings;
	 }

	 public void setNoOfOpenings()
	 {
		 this.noofopenings = noofopenings;
	 }

	 public String getOtherRequirements()
	 {
		 return otherrequirements;
	 }

	 public void setOtherRequirements()
	 {
		 this.otherrequirements = otherrequirements;
	 }

	 public String getAddress()
	 {
		 return address;
	 }

	 public void setAddress()
	 {
		 this.address = address;
	 }

	 public String getPostedOn()
	 {
		 return postedon;
	 }

	 public void setPostedOn()
	 {
		 this.postedon = postedon;
	 }

	 public String getContactno()
	 {
		 return contactno;
	 }

	 public void setContactno()
	 {
		 this.contactno = contactno;
	 }

	 public String getLastDateForApply()
	 {
		 return lastdateforapply;
	 }

	 public void setLastDateForApply()
	 {
		 this.lastdateforapply = lastdateforapply;
	 }
}
