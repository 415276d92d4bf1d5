/*
 * Holds one trait's id and title with an int is_checked flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class PersonalTraitItem implements Serializable{

	public String character_id;
	public String title_personal;
	public int is_checked;
	
}
