/*
 * Empty class with only a public no-argument constructor and no fields or methods.
 */
package com.ixvimex.robot.household;

public class DataBindingInfo {
	public DataBindingInfo() {
	}
}
