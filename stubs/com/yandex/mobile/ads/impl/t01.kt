// Stand-in for an outside ads SDK internal: a key and its value.
package com.yandex.mobile.ads.impl

class t01(val key: String, val value: String)
