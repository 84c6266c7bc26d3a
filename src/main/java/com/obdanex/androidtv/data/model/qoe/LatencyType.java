/*
 * Lists three latency kinds, startup, rebuffering and seek, and exposes them as one cached
 * EnumEntries list.
 */
package com.obdanex.androidtv.data.model.qoe;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LatencyType {
   startup,
   rebuffering,
   seek;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
