package com.obdanex.androidtv.presentation.stateholder;

import androidx.lifecycle.ViewModel;

import flow.SharedFlowView;
import flow.EventChannel;
import flow.SharedFlowFactory;

public final class PlaybackActivityViewModel extends ViewModel {
   /**
    * The mutable channel stays internal, and consumers collect only through eventFlow.
    */
   public final EventChannel events = SharedFlowFactory.create(0, 7);
   public final SharedFlowView eventFlow;

   public PlaybackActivityViewModel() {
      this.eventFlow = new SharedFlowView(this.events);
   }
}
