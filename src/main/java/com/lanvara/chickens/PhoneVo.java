/*
 * Data holder with three public fields and no methods.
 */
package com.lanvara.chickens;

public class PhoneVo {
	public int isCommonSweet;
	public boolean canCut;
	public int sprite_type;
}
