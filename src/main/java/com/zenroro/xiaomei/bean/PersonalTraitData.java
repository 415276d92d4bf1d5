/*
 * Holds the character trait list and is marked Serializable, like its items.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalTraitData implements Serializable{

	public List<PersonalTraitItem> characterList;
	
}
