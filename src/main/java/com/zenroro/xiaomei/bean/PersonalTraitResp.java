/*
 * Extends BaseBean with one trait list holder in its list field.
 */
package com.zenroro.xiaomei.bean;

public class PersonalTraitResp extends BaseBean{
	
	public PersonalTraitData list; 

}
