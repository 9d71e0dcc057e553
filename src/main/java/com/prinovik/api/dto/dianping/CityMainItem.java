/*
 * Holds one city entry made of a name, a spelling, a first letter and an index letter, and keeps
 * the three letter fields upper-case.
 */
package com.prinovik.api.dto.dianping;

public class CityMainItem
{
	public CityMainItem()
	{

	}

	String letter = "";
	String spell = "";
	String firstPY = "";// 第一个字母
	String name = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getFirstPY()
	{
		return firstPY;
	}

	public void setFirstPY(String firstPY)
	{
		// Unlike setSpell there is no null check here, so a null argument throws
		// NullPointerException; setLetter behaves the same way.
		this.firstPY = firstPY.toUpperCase();
	}

	public String getSpell()
	{
		return spell;
	}

	public void setSpell(String spell)
	{
		if (spell != null)
			this.spell = spell.toUpperCase();
	}

	public String getLetter()
	{
		return letter;
	}

	public void setLetter(String letter)
	{
		this.letter = letter.toUpperCase();
	}

	/**
	 * The fields are package-private, so code in this package can assign them without the setters;
	 * this re-applies upper-casing to each non-null field.
	 */
	public void toUpperCase()
	{
		if (this.firstPY != null)
			this.firstPY = this.firstPY.toUpperCase();
		if (this.letter != null)
			this.letter = this.letter.toUpperCase();
		if (this.spell != null)
			this.spell = this.spell.toUpperCase();
	}

}
