/*
 * Turns one integer index into either a listener or a view-binding builder, as one Kotlin
 * Function1. Indices 0 to 4, the shared static instances, are listeners: 0 detaches the adapters
 * of the two grids of an EpgFragmentBinding, and 1 to 4 only check or unbox their argument before
 * returning Unit. Every other index treats the argument to invoke as a Fragment and hands it to
 * createBinding. createBinding switches on the same index, looks up the fragment's child views in
 * a fixed order and wraps the kept ones in a binding. A binding can only be built while the
 * fragment has a view, since each builder branch starts with requireView.
 */
package app.livetv.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;

import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.widget.ChannelListPopup;

import databinding.FragmentContentInfoBinding;
import databinding.ChannelListBinding;
import databinding.EpgFragmentBinding;
import databinding.NumberPadBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.numpad.NumberPadEvent;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import media.stream.CategoryItem;
import media.stream.Channel;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import views.ViewFinder;

/**
 * Kotlin's Lambda base carries the arity, and Function1 makes each instance callable with one
 * argument. The only per-instance state is the immutable index, so one static instance can be
 * handed to any number of callers.
 */
public final class EpgViewBinder extends Lambda implements Function1 {
    /**
     * Expects an EpgFragmentBinding: any other argument type fails with ClassCastException, and
     * null fails in checkNotNullParameter with a NullPointerException naming the parameter
     * binding.
     */
    public static final EpgViewBinder CLEAR_ADAPTERS = new EpgViewBinder(0);
    /**
     * This and the next two instances are no-op listeners for a Channel, a CategoryItem and a
     * NumberPadEvent, in that order; each casts its argument, rejects null and returns Unit
     * without acting on the value.
     */
    public static final EpgViewBinder ON_ITEM_CLICK = new EpgViewBinder(1);
    public static final EpgViewBinder ON_ITEM_SELECTED = new EpgViewBinder(2);
    public static final EpgViewBinder ON_KEY_EVENT = new EpgViewBinder(3);
    /**
     * Expects a boxed number such as a Long; the value is read and discarded, so a null argument
     * throws NullPointerException and a non-Number throws ClassCastException.
     */
    public static final EpgViewBinder ON_TIMER_TICK = new EpgViewBinder(4);
    /**
     * Chosen at construction and read by both switches: invoke maps 0 to 4 to listeners and
     * anything else to createBinding, while createBinding maps 5, 6 and 7 to their own layouts and
     * every other value, negatives included, to the number-pad layout.
     */
    public final int index;

    /**
     * No range check is made on the index. Example: new EpgViewBinder(9).invoke(fragment) takes
     * the default branch in invoke and again in createBinding, so it returns a NumberPadBinding.
     * super(1) records an arity of one for the Lambda base.
     */
    public EpgViewBinder(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Callers reach every behaviour through this one entry point; the expected argument type
     * depends on the index, so passing the wrong type to an instance throws ClassCastException at
     * its first cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // Function1 must return an object, so the listener branches return Unit; the builder
        // branches return the binding instead.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Casting null succeeds in Java, so the explicit null check is what turns a null
                // argument into an exception naming binding, before either grid is touched.
                EpgFragmentBinding epgFragmentBinding = (EpgFragmentBinding) obj;
                Intrinsics.checkNotNullParameter(epgFragmentBinding, "binding");
                // A null adapter detaches the current adapter from each grid; the channels grid is
                // cleared first, then the date grid, and the binding and its views stay in place.
                epgFragmentBinding.recyclerChannels.setAdapter(null);
                epgFragmentBinding.recyclerDate.setAdapter(null);
                return unit;
            case 1:
                // The cast alone enforces the argument type; beyond that and the null check, this
                // branch, like the next two, has no effect.
                Intrinsics.checkNotNullParameter((Channel) obj, "it");
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((CategoryItem) obj, "it");
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((NumberPadEvent) obj, "it");
                return unit;
            // Unboxes the argument as a long and drops it, so this tick listener does no work; for
            // example, passing 1500L returns Unit with nothing changed.
            case 4:
                ((Number) obj).longValue();
                return unit;
            // The fragment goes through unchanged; createBinding re-reads the index, so the
            // concrete binding class returned here depends only on which instance was invoked.
            case 5:
                return createBinding((Fragment) obj);
            case 6:
                return createBinding((Fragment) obj);
            case 7:
                return createBinding((Fragment) obj);
            default:
                return createBinding((Fragment) obj);
        }
    }

    /**
     * Builds the binding for this instance's index from the root view returned by
     * com.obdanex.androidtv.R(). Every listed child must exist, including those that are only
     * checked and then dropped. The first one missing in lookup order aborts the build with a
     * NullPointerException that names its resource. Index 5 gives EpgFragmentBinding, 6 gives
     * ChannelListBinding and 7 gives CategoryBinding. Any other value, 0 to 4 included, gives
     * NumberPadBinding.
     */
    public final ViewBinding createBinding(Fragment fragment) {
        // ID reported in the exception when a required view is missing
        int missingId = R.id.txt_current_epg_time;
        // Index 7 delegates to FragmentContentInfoBinding.bind. Indices 5, 6 and the default share
        // one pattern: nested null checks over the child lookups, an else per check that records
        // the failing ID, and a final throw reached only by falling out of the nest.
        switch (this.index) {
            case 5:
                // The null check runs before requireView. requireView throws IllegalStateException
                // when the fragment has no view yet or any more, so this builder belongs between
                // onCreateView returning and onDestroyView.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View view = fragment.requireView();
                // Lookups run top to bottom and stop at the first null result. Example: if the
                // card view is found but constraintLayout is not, the else at that level sets
                // missingId to constraintLayout, and the exception message ends with that
                // resource's full name.
                CardView cardView = (CardView) ViewFinder.findChildView(R.id.cardview_epg_thumbnail, view);
                if (cardView != null) {
                    // The result is kept only for the null check: the view must exist but is not
                    // passed to the binding. The cast still applies, so a view with this ID of
                    // another class throws ClassCastException.
                    if (((ConstraintLayout) ViewFinder.findChildView(R.id.constraintLayout, view)) != null) {
                        // The eight guidelines checked in sequence from here on all behave alike:
                        // each is required, none is kept, and each has its own else that names it.
                        if (((Guideline) ViewFinder.findChildView(R.id.current_epg_guideline_h_end, view)) != null) {
                            if (((Guideline) ViewFinder.findChildView(R.id.current_epg_guideline_v, view)) != null) {
                                if (((Guideline) ViewFinder.findChildView(R.id.current_epg_guideline_v_end, view)) != null) {
                                    if (((Guideline) ViewFinder.findChildView(R.id.guideline_categories_end, view)) != null) {
                                        if (((Guideline) ViewFinder.findChildView(R.id.guideline_categories_start, view)) != null) {
                                            if (((Guideline) ViewFinder.findChildView(R.id.guideline_categories_top, view)) != null) {
                                                if (((Guideline) ViewFinder.findChildView(R.id.guideline_channels_start, view)) != null) {
                                                    if (((Guideline) ViewFinder.findChildView(R.id.guideline_channels_top, view)) != null) {
                                                        // The thumbnail image is one of the eight views kept
                                                        // for the binding, unlike the guidelines checked
                                                        // above.
                                                        ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.img_epg_thumbnail, view);
                                                        if (imageView != null) {
                                                            if (((ImageView) ViewFinder.findChildView(R.id.imgv_channel_logo, view)) != null) {
                                                                if (((ConstraintLayout) ViewFinder.findChildView(R.id.layout_current_epg, view)) != null) {
                                                                    if (((ConstraintLayout) ViewFinder.findChildView(R.id.layout_divider, view)) != null) {
                                                                        // Both grids are kept and passed to the binding in
                                                                        // this order, channels then date.
                                                                        VerticalGridView verticalGridView = (VerticalGridView) ViewFinder.findChildView(R.id.recycler_channels, view);
                                                                        // If the channel grid is missing, the date grid is
                                                                        // never looked up; the else matching this check
                                                                        // reports recycler_channels.
                                                                        if (verticalGridView != null) {
                                                                            VerticalGridView verticalGridView2 = (VerticalGridView) ViewFinder.findChildView(R.id.recycler_date, view);
                                                                            if (verticalGridView2 != null) {
                                                                                // The four spaces are likewise required but dropped;
                                                                                // a missing space2, for instance, ends the build
                                                                                // with missingId set to space2 in the matching else.
                                                                                if (((Space) ViewFinder.findChildView(R.id.space1, view)) != null) {
                                                                                    if (((Space) ViewFinder.findChildView(R.id.space2, view)) != null) {
                                                                                        if (((Space) ViewFinder.findChildView(R.id.space3, view)) != null) {
                                                                                            if (((Space) ViewFinder.findChildView(R.id.space_between_logo_and_text, view)) != null) {
                                                                                                if (((TextView) ViewFinder.findChildView(R.id.txt_channel_name, view)) != null) {
                                                                                                    TextView textView = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_name, view);
                                                                                                    if (textView != null) {
                                                                                                        TextView textView2 = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_summary, view);
                                                                                                        if (textView2 != null) {
                                                                                                            // This check has no else: a missing time view leaves
                                                                                                            // missingId at its initial value, which is this same
                                                                                                            // ID, so the message is still right.
                                                                                                            TextView textView3 = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_time, view);
                                                                                                            if (textView3 != null) {
                                                                                                                // From here the ID is set before the lookup instead
                                                                                                                // of in an else, so a null result falls out of the
                                                                                                                // nest and reaches the throw with the correct name.
                                                                                                                missingId = R.id.txt_tv_guide_title;
                                                                                                                TextView textView4 = (TextView) ViewFinder.findChildView(R.id.txt_tv_guide_title, view);
                                                                                                                if (textView4 != null) {
                                                                                                                    // The root itself must be a ConstraintLayout; any
                                                                                                                    // other root class throws ClassCastException here,
                                                                                                                    // after every child lookup has passed.
                                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                    // Argument order is card, thumbnail image, channel
                                                                                                                    // grid, date grid, then the name, summary, time and
                                                                                                                    // guide-title texts. The guidelines, spaces, three
                                                                                                                    // layouts, channel logo and channel name were only
                                                                                                                    // checked.
                                                                                                                    return new EpgFragmentBinding(cardView, imageView, verticalGridView, verticalGridView2, textView, textView2, textView3, textView4);
                                                                                                                }
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.txt_current_epg_summary;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.txt_current_epg_name;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.txt_channel_name;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.space_between_logo_and_text;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.space3;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.space2;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.space1;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.recycler_date;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.recycler_channels;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.layout_divider;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.layout_current_epg;
                                                                }
                                                            } else {
                                                                missingId = R.id.imgv_channel_logo;
                                                            }
                                                        } else {
                                                            missingId = R.id.img_epg_thumbnail;
                                                        }
                                                    } else {
                                                        missingId = R.id.guideline_channels_top;
                                                    }
                                                } else {
                                                    missingId = R.id.guideline_channels_start;
                                                }
                                            } else {
                                                missingId = R.id.guideline_categories_top;
                                            }
                                        } else {
                                            missingId = R.id.guideline_categories_start;
                                        }
                                    } else {
                                        missingId = R.id.guideline_categories_end;
                                    }
                                } else {
                                    missingId = R.id.current_epg_guideline_v_end;
                                }
                            } else {
                                missingId = R.id.current_epg_guideline_v;
                            }
                        } else {
                            missingId = R.id.current_epg_guideline_h_end;
                        }
                    } else {
                        missingId = R.id.constraintLayout;
                    }
                } else {
                    // The outermost else: a missing card view fails first, before any other child
                    // is looked up.
                    missingId = R.id.cardview_epg_thumbnail;
                }
                // Reached only after some lookup returned null. getResourceName turns the int ID
                // into its package:type/entry name, so the message names the view rather than a
                // raw number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            case 6:
                // Index 6 repeats the pattern with a longer list and a different set of kept
                // views, starting again from cardview_epg_thumbnail.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View view2 = fragment.requireView();
                CardView cardView2 = (CardView) ViewFinder.findChildView(R.id.cardview_epg_thumbnail, view2);
                if (cardView2 != null) {
                    // These five guidelines are required to exist, but none is passed to the
                    // binding.
                    if (((Guideline) ViewFinder.findChildView(R.id.guideline, view2)) != null) {
                        if (((Guideline) ViewFinder.findChildView(R.id.guideline_epg_info_v, view2)) != null) {
                            if (((Guideline) ViewFinder.findChildView(R.id.guideline_v_categories_menu_end, view2)) != null) {
                                if (((Guideline) ViewFinder.findChildView(R.id.guideline_v_epg_menu_start, view2)) != null) {
                                    if (((Guideline) ViewFinder.findChildView(R.id.guideline_v_start, view2)) != null) {
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(R.id.img_epg_thumbnail, view2);
                                        if (imageView2 != null) {
                                            // The category divider is looked up as a FrameLayout
                                            // while the other dividers are ConstraintLayouts, so
                                            // the cast must match the class actually in the layout
                                            // or the build fails with ClassCastException.
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.layout_divider_category, view2);
                                            if (frameLayout != null) {
                                                // layout_divider_channel is only checked; the
                                                // current-channel and next-channel dividers after it
                                                // are kept.
                                                if (((ConstraintLayout) ViewFinder.findChildView(R.id.layout_divider_channel, view2)) != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.layout_divider_current_channel, view2);
                                                    if (constraintLayout != null) {
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildView(R.id.layout_divider_next_channel, view2);
                                                        if (constraintLayout2 != null) {
                                                            if (((ConstraintLayout) ViewFinder.findChildView(R.id.layout_eog_info_field, view2)) != null) {
                                                                // The popup is the app's own ChannelListPopup widget
                                                                // and is kept for the binding.
                                                                ChannelListPopup channelListPopup = (ChannelListPopup) ViewFinder.findChildView(R.id.popup_epg_detail, view2);
                                                                if (channelListPopup != null) {
                                                                    // The categories grid and the epg grid are kept, in
                                                                    // that order.
                                                                    VerticalGridView verticalGridView3 = (VerticalGridView) ViewFinder.findChildView(R.id.recycler_categories, view2);
                                                                    if (verticalGridView3 != null) {
                                                                        VerticalGridView verticalGridView4 = (VerticalGridView) ViewFinder.findChildView(R.id.recycler_epg, view2);
                                                                        if (verticalGridView4 != null) {
                                                                            if (((Space) ViewFinder.findChildView(R.id.space1, view2)) != null) {
                                                                                if (((Space) ViewFinder.findChildView(R.id.space2, view2)) != null) {
                                                                                    TextView textView5 = (TextView) ViewFinder.findChildView(R.id.txt_category_title, view2);
                                                                                    // The four TextViews from txt_category_title through
                                                                                    // txt_current_epg_time are kept and appear in the
                                                                                    // binding in lookup order.
                                                                                    if (textView5 != null) {
                                                                                        TextView textView6 = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_name, view2);
                                                                                        if (textView6 != null) {
                                                                                            TextView textView7 = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_summary, view2);
                                                                                            if (textView7 != null) {
                                                                                                // As in index 5, there is no else here, because
                                                                                                // missingId already starts at txt_current_epg_time.
                                                                                                TextView textView8 = (TextView) ViewFinder.findChildView(R.id.txt_current_epg_time, view2);
                                                                                                if (textView8 != null) {
                                                                                                    // The last four lookups each set missingId first.
                                                                                                    // Example: if both view switchers are missing,
                                                                                                    // missingId becomes view_switcher_categories, that
                                                                                                    // lookup returns null, and the nest is left before
                                                                                                    // view_switcher_epg is tried.
                                                                                                    missingId = R.id.txt_current_program_title;
                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildView(R.id.txt_current_program_title, view2);
                                                                                                    if (textView9 != null) {
                                                                                                        missingId = R.id.txt_NEXT_program_title;
                                                                                                        TextView textView10 = (TextView) ViewFinder.findChildView(R.id.txt_NEXT_program_title, view2);
                                                                                                        if (textView10 != null) {
                                                                                                            missingId = R.id.view_switcher_categories;
                                                                                                            ViewSwitcher viewSwitcher = (ViewSwitcher) ViewFinder.findChildView(R.id.view_switcher_categories, view2);
                                                                                                            if (viewSwitcher != null) {
                                                                                                                missingId = R.id.view_switcher_epg;
                                                                                                                ViewSwitcher viewSwitcher2 = (ViewSwitcher) ViewFinder.findChildView(R.id.view_switcher_epg, view2);
                                                                                                                if (viewSwitcher2 != null) {
                                                                                                                    // As with index 5, the root must be a
                                                                                                                    // ConstraintLayout or the cast throws.
                                                                                                                    ConstraintLayout rootLayout2 = (ConstraintLayout) view2;
                                                                                                                    // Sixteen views are passed; the five guidelines,
                                                                                                                    // layout_divider_channel, layout_eog_info_field and
                                                                                                                    // both spaces were only checked.
                                                                                                                    return new ChannelListBinding(cardView2, imageView2, frameLayout, constraintLayout, constraintLayout2, channelListPopup, verticalGridView3, verticalGridView4, textView5, textView6, textView7, textView8, textView9, textView10, viewSwitcher, viewSwitcher2);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.txt_current_epg_summary;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.txt_current_epg_name;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.txt_category_title;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.space2;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.space1;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.recycler_epg;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.recycler_categories;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.popup_epg_detail;
                                                                }
                                                            } else {
                                                                missingId = R.id.layout_eog_info_field;
                                                            }
                                                        } else {
                                                            missingId = R.id.layout_divider_next_channel;
                                                        }
                                                    } else {
                                                        missingId = R.id.layout_divider_current_channel;
                                                    }
                                                } else {
                                                    missingId = R.id.layout_divider_channel;
                                                }
                                            } else {
                                                missingId = R.id.layout_divider_category;
                                            }
                                        } else {
                                            missingId = R.id.img_epg_thumbnail;
                                        }
                                    } else {
                                        missingId = R.id.guideline_v_start;
                                    }
                                } else {
                                    missingId = R.id.guideline_v_epg_menu_start;
                                }
                            } else {
                                missingId = R.id.guideline_v_categories_menu_end;
                            }
                        } else {
                            missingId = R.id.guideline_epg_info_v;
                        }
                    } else {
                        missingId = R.id.guideline;
                    }
                } else {
                    missingId = R.id.cardview_epg_thumbnail;
                }
                // Same message format as index 5, naming the first missing view of this list.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // No per-view checks are made here; which children are required, and how a missing
                // one is reported, are decided by FragmentContentInfoBinding.bind.
                return FragmentContentInfoBinding.bind(fragment.requireView());
            default:
                // Reached for every index other than 5, 6 and 7, including the listener indices 0
                // to 4 and any negative value.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View view3 = fragment.requireView();
                // A separate tracker from missingId. It starts at the first ID checked and is
                // updated before each later lookup, so the throw always names the lookup that just
                // failed. Example: with pv_player absent, the chain passes four checks, sets
                // missingPadId to pv_player and throws naming it.
                int missingPadId = R.id.guideline_numberpad_end;
                if (((Guideline) ViewFinder.findChildView(R.id.guideline_numberpad_end, view3)) != null) {
                    missingPadId = R.id.guideline_numberpad_top;
                    if (((Guideline) ViewFinder.findChildView(R.id.guideline_numberpad_top, view3)) != null) {
                        missingPadId = R.id.number_pad;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildView(R.id.number_pad, view3);
                        if (constraintLayout3 != null) {
                            missingPadId = R.id.player_child_fragment;
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildView(R.id.player_child_fragment, view3);
                            if (frameLayout2 != null) {
                                missingPadId = R.id.pv_player;
                                PlayerView playerView = (PlayerView) ViewFinder.findChildView(R.id.pv_player, view3);
                                if (playerView != null) {
                                    missingPadId = R.id.typed_channel_number;
                                    TextView textView11 = (TextView) ViewFinder.findChildView(R.id.typed_channel_number, view3);
                                    if (textView11 != null) {
                                        // The root must be a ConstraintLayout here too.
                                        ConstraintLayout rootLayout3 = (ConstraintLayout) view3;
                                        // The two guidelines are only checked; the number-pad
                                        // layout, player container, player view and typed-number
                                        // text are kept.
                                        return new NumberPadBinding(constraintLayout3, frameLayout2, playerView, textView11);
                                    }
                                }
                            }
                        }
                    }
                }
                // The message uses the same format as the other builders, with missingPadId in
                // place of missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(missingPadId)));
        }
    }
}
