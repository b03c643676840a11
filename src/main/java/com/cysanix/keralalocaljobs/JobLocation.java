/*
 * Serializable holder for a job location's id and name, set through the constructor and read
 * through the getters; being Serializable lets it travel as an Intent extra.
 */
package com.cysanix.keralalocaljobs;

import java.io.Serializable;

public class JobLocation implements Serializable
{
		String id;
        String name;
        public JobLocation(String id, String name) 
        {
                this.id = id;
                this.name = name;
        }

        
        public String getJobLocation() 
        {
        	return name;
        }

        public void setJobLocation() 
        {
        	this.name = name;
        }
        
        public String getJobLocationid() 
        {
        	return id;
        }

        public void setJobLocationid() 
        {
        	this.id = id;
        }
        
}
