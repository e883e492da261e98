/*
 * One SIM's codes, roaming flag and carrier name; codes and name may be null.
 */
package com.yandex.metrica.impl.sim

data class SimInfo(val mcc: Int?, val mnc: Int?, val isDataRoaming: Boolean, val carrierName: String?)
