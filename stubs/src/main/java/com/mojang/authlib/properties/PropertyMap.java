/* Stand-in for Mojang's authlib (com.mojang.authlib.properties.PropertyMap): properties by name. */
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Property> {
}
