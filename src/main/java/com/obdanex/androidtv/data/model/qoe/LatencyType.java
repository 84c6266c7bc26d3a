package com.obdanex.androidtv.data.model.qoe;

import enumentries.EnumEntryList;

import enums.EnumSupport;

public enum LatencyType {
   startup,
   rebuffering,
   seek;

   /**
    * Built once from values(), so entries follow declaration order: startup, rebuffering, seek.
    */
   private static final EnumEntryList entries = EnumSupport.entriesOf(values());

   public static EnumEntryList getEntries() {
      return entries;
   }
}
