/*
 * Holds the JSON options that AdContainer reads its bounds from.
 */
package com.adcolony.sdk

import org.json.JSONObject

class ViewInfo(val options: JSONObject)
