/*
 * Serializable holder for a job category's id and name, set through the constructor and read
 * through the getters; being Serializable lets it be passed as an Intent extra.
 */
package com.cysanix.keralalocaljobs;

import java.io.Serializable;

public class JobCategory implements Serializable
{
		String id;
        String name;
        public JobCategory(String id, String name) 
        {
                this.id = id;
                this.name = name;
        }

        
        public String getjobcategoryname() 
        {
        	return name;
        }

        public void setjobcategoryname() 
        {
        	this.name = name;
        }
        
        public String getjobcategoryid() 
        {
        	return id;
        }

        public void setjobcategoryid() 
        {
        	this.id = id;
        }
        
}
