/* Stand-in for Mojang's authlib (com.mojang.authlib.properties.Property): a named value. */
package com.mojang.authlib.properties;

public class Property {

	final String name;
	final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
