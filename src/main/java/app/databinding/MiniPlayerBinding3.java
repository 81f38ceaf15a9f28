/*
 * Binds a mini-player control layout to a MiniPlayerViewModel and six outside click listeners
 * through the data binding dirty-flag scheme. Setters and the observable-change dispatcher B only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the view-model values whose groups are dirty, derives visibility, text and line
 * counts, and writes them into views. Bits above 0x1000000 are set only inside that pass to mark
 * which side of a choice needs extra values, so those values are read lazily. Two included
 * bindings get the view model, lifecycle owner and invalidation along with this one, and five
 * internal listeners turn clicks into player commands through handleClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import callback.ClickListenerImpl;
import com.yle.webtv.R;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdaptersKt;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.cast.CastControlButton;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.ILiveProgramInfo;
import fi.melrivia.areena.model.Song;
import fi.melrivia.areena.ui.view.PlaybackSpeedButton;
import fi.melrivia.areena.ui.view.RippleButton;
import playback.PlayerCommand;
import playback.PlayerCommandEvent;
import resources.DrawableBindings;

/**
 * Implementing ClickHandler lets each ClickListenerImpl created in the constructor call back into
 * handleClick with its own source id.
 */
public final class MiniPlayerBinding3 extends MiniPlayerControlsBinding implements ClickListenerImpl.ClickHandler {
   /**
    * Describes the layouts included inside this one; shared by every instance and filled once in
    * the static block.
    */
   public static final ViewDataBinding.IncludedLayouts includes;
   /**
    * Maps resource ids to binding slots for views that are found by id rather than by tag during
    * mapBindings.
    */
   public static final SparseIntArray viewsWithIds;
   public final Button restartButton;
   public final PlaybackSpeedButton playbackSpeedButton;
   public final TextView timeLabel;
   /**
    * Each listener carries a fixed source id (previous 1, rewind 2, play/pause 3, forward 4, next
    * 5) that handleClick switches on. They are final and built once, so executeBindings attaches
    * them only on a full invalidation.
    */
   public final ClickListenerImpl forwardListener;
   public final ClickListenerImpl nextListener;
   public final ClickListenerImpl playPauseListener;
   public final ClickListenerImpl previousListener;
   public final ClickListenerImpl rewindListener;
   /**
    * Bits 0x1 to 0x10000 track the seventeen observed objects in local-field-id order 0 to 16,
    * 0x20000 to 0x800000 track the view model and six listener variables, and 0x1000000 means full
    * invalidation. The starting -1 is overwritten by invalidateAll in the constructor. Every read
    * and write holds the lock on this.
    */
   public long dirtyFlags = -1L;

   static {
      // The slot count 25 must match the count passed to mapBindings and cover every index used in
      // the constructor, 0 through 24.
      includes = new ViewDataBinding.IncludedLayouts(25);
      String[] includedLayIds = new String[]{"miniplayer_seekable_progress", "miniplayer_unseekable_progress"};
      includes.a(6, new int[]{18, 19}, new int[]{R.layout.miniplayer_seekable_progress, R.layout.miniplayer_unseekable_progress}, includedLayIds);
      viewsWithIds = new SparseIntArray();
      // Slots 20 to 24 hold views that have ids but no binding expressions; they follow the 20
      // tagged slots (0 to 19).
      viewsWithIds.put(R.id.controls_wrapper, 20);
      viewsWithIds.put(R.id.nowPlayingSongGroup, 21);
      viewsWithIds.put(R.id.barrier, 22);
      viewsWithIds.put(R.id.guideline_center, 23);
      viewsWithIds.put(R.id.right_wrapper, 24);
   }

   public MiniPlayerBinding3(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree once and returns an array indexed by slot, which the
      // private constructor casts into typed fields.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
   }

   private MiniPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each superclass view field comes from a fixed slot, so a change to the layout's slot
      // numbering must be matched here and in the static tables.
      super(bindingComponent, root, (FrameLayout)bindings[1], (RippleButton)bindings[17], (CastControlButton)bindings[15], (ConstraintLayout)bindings[0], (ImageButton)bindings[10], (Button)bindings[4], (TextView)bindings[5], (ImageButton)bindings[9], (MiniPlayerControlsBinding2)bindings[18], (ProgressBaseBinding)bindings[19], (FrameLayout)bindings[6], (ImageButton)bindings[8], (ImageButton)bindings[11], (ImageButton)bindings[7], (RippleButton)bindings[14], (TextView)bindings[12], (TextView)bindings[13]);
      Barrier barrier = (Barrier)bindings[22];
      ConstraintLayout controlsWrapper = (ConstraintLayout)bindings[20];
      Guideline guidelineCenter = (Guideline)bindings[23];
      LinearLayout nowPlayingSongGroup = (LinearLayout)bindings[21];
      FrameLayout rightWrapper = (FrameLayout)bindings[24];
      // Clears the tags that mapBindings used to locate each bound view, so later tag lookups on
      // these views do not see binding markers.
      this.rootLayout.setTag((Object)null);
      this.playButton.setTag((Object)null);
      this.castButton.setTag((Object)null);
      this.controlsLayout.setTag((Object)null);
      this.nextButton.setTag((Object)null);
      this.retryButton.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.playbackSpeedButton = (PlaybackSpeedButton)bindings[16];
      this.playbackSpeedButton.setTag((Object)null);
      this.restartButton = (Button)bindings[2];
      this.restartButton.setTag((Object)null);
      this.timeLabel = (TextView)bindings[3];
      this.timeLabel.setTag((Object)null);
      this.previousButton.setTag((Object)null);
      if (this.seekBarBinding != null) {
         this.seekBarBinding.v = this;
      }

      if (this.progressBinding != null) {
         this.progressBinding.v = this;
      }

      this.playContainer.setTag((Object)null);
      this.rewindButton.setTag((Object)null);
      this.forwardButton.setTag((Object)null);
      this.closeButton.setTag((Object)null);
      this.expandButton.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.durationText.setTag((Object)null);
      // Storing this binding under the dataBinding tag on the root lets the data binding library
      // find the binding again from the root view.
      root.setTag(R.id.dataBinding, this);
      // The listeners are created before invalidateAll so they exist by the first binding pass,
      // which attaches them.
      this.nextListener = new ClickListenerImpl(this, 5);
      this.forwardListener = new ClickListenerImpl(this, 4);
      this.playPauseListener = new ClickListenerImpl(this, 3);
      this.rewindListener = new ClickListenerImpl(this, 2);
      this.previousListener = new ClickListenerImpl(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16777216L;
      }

      this.seekBarBinding.invalidateAll();
      this.progressBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.seekBarBinding.hasPendingBindings()) {
         return true;
      } else if (this.progressBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Called through B for local field 10. No group or view update in executeBindings tests 0x400,
    * so a pass started only by this bit writes no view of this layout and reaches just the
    * trailing calls on the included bindings.
    */
   public final boolean onChangeSeekBarBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x400L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called through B for local field 6; as with 0x400, no mask in executeBindings tests 0x40.
    */
   public final boolean onChangeProgressBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x40L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (51 == variableId) {
         this.setViewModel((MiniPlayerViewModel)variable);
      } else if (78 == variableId) {
         this.setNextClickListener((View.OnClickListener)variable);
      } else if (10 == variableId) {
         this.setExpandClickListener((View.OnClickListener)variable);
      } else if (91 == variableId) {
         this.setPreviousClickListener((View.OnClickListener)variable);
      } else if (98 == variableId) {
         this.setPlayClickListener((View.OnClickListener)variable);
      } else if (96 == variableId) {
         this.setCloseClickListener((View.OnClickListener)variable);
      } else if (11 == variableId) {
         this.setCastClickListener((View.OnClickListener)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final void setViewModel(MiniPlayerViewModel VariableViewModel) {
      this.viewModel = VariableViewModel;
      synchronized(this) {
         this.dirtyFlags |= 131072L;
      }

      // Notifies observers of this binding that variable 51 changed before scheduling the rebind.
      this.notifyPropertyChanged(51);
      this.requestRebind();
   }

   @Override
   public final void setExpandClickListener(View.OnClickListener VariableExpandClickListener) {
      this.expandClickListener = VariableExpandClickListener;
      synchronized(this) {
         this.dirtyFlags |= 524288L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   @Override
   public final void setCastClickListener(View.OnClickListener VariableCastClickListener) {
      this.castClickListener = VariableCastClickListener;
      synchronized(this) {
         this.dirtyFlags |= 8388608L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

   @Override
   public final void setCloseClickListener(View.OnClickListener VariableCloseClickListener) {
      this.closeClickListener = VariableCloseClickListener;
      synchronized(this) {
         this.dirtyFlags |= 4194304L;
      }

      this.notifyPropertyChanged(96);
      this.requestRebind();
   }

   @Override
   public final void setPreviousClickListener(View.OnClickListener VariablePreviousClickListener) {
      this.previousClickListener = VariablePreviousClickListener;
      synchronized(this) {
         this.dirtyFlags |= 1048576L;
      }

      this.notifyPropertyChanged(91);
      this.requestRebind();
   }

   @Override
   public final void setPlayClickListener(View.OnClickListener VariablePlayClickListener) {
      this.playClickListener = VariablePlayClickListener;
      synchronized(this) {
         this.dirtyFlags |= 2097152L;
      }

      this.notifyPropertyChanged(98);
      this.requestRebind();
   }

   @Override
   public final void setNextClickListener(View.OnClickListener VariableNextClickListener) {
      this.nextClickListener = VariableNextClickListener;
      synchronized(this) {
         this.dirtyFlags |= 262144L;
      }

      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.seekBarBinding.setLifecycleOwner(lifecycleOwner);
      this.progressBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean B(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
      // The isCasting case is handled inline but follows the same rule as the helper methods: only
      // fieldId 0 (a whole-value change) sets its bit.
      case 0: {
         LiveData isCasting = (LiveData)object;
         boolean changed = false;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
      case 1: {
         ObservableBoolean subtitleField = (ObservableBoolean)object;
         return this.onChangeSubtitleField(fieldId);
      }
      case 2: {
         kotlinx.coroutines.flow.p0_2 title = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeTitle(fieldId);
      }
      case 3: {
         kotlinx.coroutines.flow.p0_2 hasCards = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeHasCards(fieldId);
      }
      case 4: {
         kotlinx.coroutines.flow.p0_2 speedText = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeSpeedText(fieldId);
      }
      case 5: {
         kotlinx.coroutines.flow.p0_2 playbackState = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangePlaybackState(fieldId);
      }
      case 6: {
         ProgressBaseBinding progressBinding = (ProgressBaseBinding)object;
         return this.onChangeProgressBinding(fieldId);
      }
      case 7: {
         kotlinx.coroutines.flow.b0_2 currentMediaInfo = (kotlinx.coroutines.flow.b0_2)object;
         return this.onChangeCurrentMediaInfo(fieldId);
      }
      case 8: {
         LiveData isCastConnecting = (LiveData)object;
         return this.onChangeIsCastConnecting(fieldId);
      }
      case 9: {
         kotlinx.coroutines.flow.p0_2 currentTransmissions = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeCurrentTransmissions(fieldId);
      }
      case 10: {
         MiniPlayerControlsBinding2 seekBarBinding = (MiniPlayerControlsBinding2)object;
         return this.onChangeSeekBarBinding(fieldId);
      }
      case 11: {
         ObservableBoolean titleField = (ObservableBoolean)object;
         return this.onChangeTitleField(fieldId);
      }
      case 12: {
         kotlinx.coroutines.flow.p0_2 elapsedTime = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeElapsedTime(fieldId);
      }
      case 13: {
         kotlinx.coroutines.flow.p0_2 seriesTitle = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeSeriesTitle(fieldId);
      }
      case 14: {
         kotlinx.coroutines.flow.p0_2 nowPlayingTransmissions = (kotlinx.coroutines.flow.p0_2)object;
         return this.onChangeNowPlayingTransmissions(fieldId);
      }
      case 15: {
         LiveData castRoute = (LiveData)object;
         return this.onChangeCastRoute(fieldId);
      }
      case 16: {
         LiveData castDevice = (LiveData)object;
         return this.onChangeCastDevice(fieldId);
      }
      // Ids with no registration here are ignored and cause no rebind.
      default:
         return false;
      }
   }

   /**
    * Local field 8; bit 0x100 drives castButton visibility.
    */
   public final boolean onChangeIsCastConnecting(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x100L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 16; bit 0x10000 drives the connection status shown on castButton.
    */
   public final boolean onChangeCastDevice(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x10000L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 15; bit 0x8000 drives the device name on castButton.
    */
   public final boolean onChangeCastRoute(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x8000L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 9; bit 0x200 makes the transmissions group choose between program time and title
    * text again.
    */
   public final boolean onChangeCurrentTransmissions(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x200L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 14; bit 0x4000 refreshes the now-playing song texts and line count.
    */
   public final boolean onChangeNowPlayingTransmissions(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x4000L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 7; bit 0x80 refreshes every value derived from the current media info.
    */
   public final boolean onChangeCurrentMediaInfo(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x80L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 2; bit 0x4 is part of the transmissions group mask because the title is shown
    * only when no transmissions are present.
    */
   public final boolean onChangeTitle(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeHasCards(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeSeriesTitle(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x2000L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 4; bit 0x10 refreshes the playback speed label.
    */
   public final boolean onChangeSpeedText(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x10L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeTitleField(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x800L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeSubtitleField(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 12; bit 0x1000 is part of the playbackState group mask because the elapsed time
    * is shown only while that state is true.
    */
   public final boolean onChangeElapsedTime(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x1000L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangePlaybackState(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x20L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means changes that arrive during this pass
         // set fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Variables are copied to locals so a setter running during the pass does not change values
      // halfway through.
      MiniPlayerViewModel viewModel = this.viewModel;
      View.OnClickListener nextClickListener = this.nextClickListener;
      View.OnClickListener expandClickListener = this.expandClickListener;
      View.OnClickListener previousClickListener = this.previousClickListener;
      View.OnClickListener playClickListener = this.playClickListener;
      View.OnClickListener closeClickListener = this.closeClickListener;
      View.OnClickListener castClickListener = this.castClickListener;
      String sleepTimerText = null;
      boolean sleepTimerActive;
      ICommonMediaInfo currentMediaInfo;
      boolean constantTrue;
      Transmissions transmissions;
      int hasTransmissions;
      int songLines;
      String nowPlayingPerformer;
      String nowPlayingTitle;
      String speedText;
      int castConnectionStatus;
      boolean seekEnabled;
      boolean liveAudio;
      boolean titleFieldValue;
      boolean subtitleFieldValue;
      boolean songTextGone;
      boolean restartButtonGone;
      int titleLines;
      boolean hasCards;
      boolean rootLayoutGone;
      boolean castButtonInvisible;
      kotlinx.coroutines.flow.q0_2 currentMediaInfoFlow;
      boolean isLive;
      String castDeviceName;
      kotlinx.coroutines.flow.d0_2 seriesTitleFlow;
      boolean isCasting;
      String seriesTitle;
      Drawable sleepTimerDrawable;
      // This mask covers the view model, full invalidation and all observed objects except 0x40
      // and 0x400, so a change in an included binding alone skips the whole group section.
      if ((0x103fbbfL & dirtyFlags) != 0L) {
         // The mask includes 0x80 (media info) as well as 0x1 because the speed button's
         // visibility combines isCasting with isLive.
         long isCastingDirty = dirtyFlags & 0x1020081L;
         if (isCastingDirty != 0L) {
            LiveData isCastingData;
            if (viewModel != null) {
               isCastingData = viewModel.isCasting;
            } else {
               isCastingData = null;
            }

            this.updateLiveDataRegistration(0, isCastingData);
            // safeUnbox turns a null LiveData or null value into false.
            isCasting = ViewDataBinding.safeUnbox(isCastingData != null ? (Boolean)isCastingData.getValue() : null);
            // Records which branch the speed-button choice needs: 0x1000000000 when casting,
            // 0x800000000 when not, which later makes isLive be read.
            if (isCastingDirty != 0L) {
               if (isCasting) {
                  dirtyFlags |= 0x1000000000L;
               } else {
                  dirtyFlags |= 0x800000000L;
               }
            }
         } else {
            isCasting = false;
         }

         if ((dirtyFlags & 0x1020002L) != 0L) {
            ObservableBoolean subtitleField;
            if (viewModel != null) {
               subtitleField = viewModel.subtitleField;
            } else {
               subtitleField = null;
            }

            // Registering on every pass keeps the observer on the current view model's field; with
            // a null view model nothing is observed under id 1.
            this.updateRegistration(1, subtitleField);
            if (subtitleField != null) {
               subtitleFieldValue = subtitleField.get();
            } else {
               subtitleFieldValue = false;
            }
         } else {
            subtitleFieldValue = false;
         }

         if ((dirtyFlags & 0x1020008L) != 0L) {
            kotlinx.coroutines.flow.d0_2 hasCardsFlow;
            if (viewModel != null) {
               hasCardsFlow = viewModel.hasCards;
            } else {
               hasCardsFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, hasCardsFlow);
            // Example: hasCards true gives restartButtonGone false, so restartButton is shown and
            // timeLabel is gone; false gives the opposite.
            hasCards = ViewDataBinding.safeUnbox(hasCardsFlow != null ? (Boolean)hasCardsFlow.getValue() : null);
            restartButtonGone = ViewDataBinding.safeUnbox(!hasCards);
         } else {
            hasCards = false;
            restartButtonGone = false;
         }

         if ((dirtyFlags & 0x1020010L) != 0L) {
            kotlinx.coroutines.flow.d0_2 speedTextFlow;
            if (viewModel != null) {
               speedTextFlow = viewModel.speedText;
            } else {
               speedTextFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, speedTextFlow);
            if (speedTextFlow != null) {
               speedText = (String)speedTextFlow.getValue();
            } else {
               speedText = null;
            }
         } else {
            speedText = null;
         }

         // The mask includes 0x1000 so an elapsed-time change reruns this group and the
         // sleep-timer text can be rebuilt.
         if ((dirtyFlags & 0x1021020L) != 0L) {
            kotlinx.coroutines.flow.d0_2 playbackStateFlow;
            if (viewModel != null) {
               playbackStateFlow = viewModel.playbackState;
            } else {
               playbackStateFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, playbackStateFlow);
            // The flow value is read as a Boolean; a null flow or null value counts as false.
            sleepTimerActive = ViewDataBinding.safeUnbox(playbackStateFlow != null ? (Boolean)playbackStateFlow.getValue() : null);
            if ((dirtyFlags & 0x1020020L) != 0L) {
               dirtyFlags |= sleepTimerActive ? 1073741824L : 536870912L;
            }

            // 0x4000000000 is set only when the state is true, and it is the only trigger for
            // reading elapsedTime below.
            if ((dirtyFlags & 0x1021020L) != 0L) {
               if (sleepTimerActive) {
                  dirtyFlags |= 0x4000000000L;
               } else {
                  dirtyFlags |= 0x2000000000L;
               }
            }

            if ((dirtyFlags & 0x1020020L) != 0L) {
               if (sleepTimerActive) {
                  // The icon resource depends on the state; both are loaded with expandButton's
                  // context, the view that later receives the drawable.
                  sleepTimerDrawable = DrawableBindings.getDrawable(this.expandButton.getContext(), R.drawable.ic_icon_sleep_timer);
               } else {
                  sleepTimerDrawable = DrawableBindings.getDrawable(this.expandButton.getContext(), R.drawable.ic_icon_sleep_timer_off);
               }
            } else {
               sleepTimerDrawable = null;
            }
         } else {
            sleepTimerDrawable = null;
            sleepTimerActive = false;
         }

         long mediaInfoDirty = dirtyFlags & 0x1020080L;
         if (mediaInfoDirty != 0L) {
            if (viewModel != null) {
               currentMediaInfoFlow = viewModel.currentMediaInfo;
            } else {
               currentMediaInfoFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, currentMediaInfoFlow);
            if (currentMediaInfoFlow != null) {
               currentMediaInfo = (ICommonMediaInfo)currentMediaInfoFlow.getValue();
            } else {
               currentMediaInfo = null;
            }

            boolean liveAudioForLines;
            boolean liveAudioForSong;
            if (currentMediaInfo != null) {
               // isLive and isLiveAudio come from the same media info; a null media info makes
               // both false.
               isLive = currentMediaInfo.isLive();
               liveAudioForLines = currentMediaInfo.isLiveAudio();
               liveAudio = currentMediaInfo.isLiveAudio();
               liveAudioForSong = currentMediaInfo.isLiveAudio();
            } else {
               isLive = false;
               liveAudioForLines = false;
               liveAudio = false;
               liveAudioForSong = false;
            }

            if (mediaInfoDirty != 0L) {
               dirtyFlags |= liveAudioForLines ? 67108864L : 33554432L;
            }

            // Example: live audio gives 1 title line, rootLayout shown, seeking disabled and song
            // texts shown; otherwise 2 lines, rootLayout gone, seeking enabled and song texts
            // gone.
            titleLines = liveAudioForLines ? 1 : 2;
            rootLayoutGone = !liveAudioForLines;
            seekEnabled = !liveAudio;
            songTextGone = !liveAudioForSong;
         } else {
            currentMediaInfoFlow = null;
            currentMediaInfo = null;
            titleLines = 0;
            isLive = false;
            rootLayoutGone = false;
            liveAudio = false;
            songTextGone = false;
            seekEnabled = false;
         }

         if ((dirtyFlags & 0x1020100L) != 0L) {
            LiveData isCastConnectingData;
            if (viewModel != null) {
               isCastConnectingData = viewModel.isCastConnecting;
            } else {
               isCastConnectingData = null;
            }

            this.updateLiveDataRegistration(8, isCastConnectingData);
            boolean isCastConnecting = ViewDataBinding.safeUnbox(isCastConnectingData != null ? (Boolean)isCastConnectingData.getValue() : null);
            constantTrue = true;
            // castButton is hidden unless a cast connection is in progress; a null LiveData value
            // counts as not connecting.
            castButtonInvisible = ViewDataBinding.safeUnbox(!isCastConnecting);
         } else {
            constantTrue = true;
            castButtonInvisible = false;
         }

         // The mask includes 0x4 (title) and 0x2000 (series title) because both are choices made
         // on whether transmissions exist.
         if ((dirtyFlags & 0x1022204L) != 0L) {
            kotlinx.coroutines.flow.d0_2 transmissionsFlow;
            if (viewModel != null) {
               transmissionsFlow = viewModel.currentTransmissions;
            } else {
               transmissionsFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 9, transmissionsFlow);
            if (transmissionsFlow != null) {
               transmissions = (Transmissions)transmissionsFlow.getValue();
            } else {
               transmissions = null;
            }

            // Only whether transmissions is null matters here; its current program is read later,
            // and only for the branch that needs it.
            if (transmissions != null) {
               hasTransmissions = 1;
            } else {
               hasTransmissions = 0;
            }

            // 0x100000000 means the time text will come from the current program, 0x80000000 means
            // it will come from the title flow.
            if ((dirtyFlags & 0x1020204L) != 0L) {
               if (hasTransmissions != 0) {
                  dirtyFlags |= 0x100000000L;
               } else {
                  dirtyFlags |= 0x80000000L;
               }
            }

            // 0x400000000 means the program title will come from the current program's primary
            // title, 0x200000000 means from the series title.
            if ((dirtyFlags & 0x1022200L) != 0L) {
               if (hasTransmissions != 0) {
                  dirtyFlags |= 0x400000000L;
               } else {
                  dirtyFlags |= 0x200000000L;
               }
            }
         } else {
            transmissions = null;
            hasTransmissions = 0;
         }

         if ((dirtyFlags & 0x1020800L) != 0L) {
            ObservableBoolean titleField;
            if (viewModel != null) {
               titleField = viewModel.titleField;
            } else {
               titleField = null;
            }

            this.updateRegistration(11, titleField);
            if (titleField != null) {
               titleFieldValue = titleField.get();
            } else {
               titleFieldValue = false;
            }
         } else {
            titleFieldValue = false;
         }

         if ((dirtyFlags & 0x1022000L) != 0L) {
            if (viewModel != null) {
               seriesTitleFlow = viewModel.seriesTitle;
            } else {
               seriesTitleFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 13, seriesTitleFlow);
            if (seriesTitleFlow != null) {
               seriesTitle = (String)seriesTitleFlow.getValue();
            } else {
               seriesTitle = null;
            }
         } else {
            seriesTitle = null;
            seriesTitleFlow = null;
         }

         long songDirty = dirtyFlags & 0x1024000L;
         if (songDirty != 0L) {
            kotlinx.coroutines.flow.d0_2 nowPlayingFlow;
            if (viewModel != null) {
               nowPlayingFlow = viewModel.nowPlayingTransmissions;
            } else {
               nowPlayingFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 14, nowPlayingFlow);
            Song song;
            if (nowPlayingFlow != null) {
               song = (Song)nowPlayingFlow.getValue();
            } else {
               song = null;
            }

            String performer;
            if (song != null) {
               nowPlayingTitle = song.getNowPlayingTitle();
               performer = song.getPerformer();
               nowPlayingPerformer = song.getNowPlayingPerformer();
            } else {
               nowPlayingPerformer = null;
               nowPlayingTitle = null;
               performer = null;
            }

            int hasPerformer;
            // The line count depends on getPerformer, while the shown text is
            // getNowPlayingPerformer.
            if (performer != null) {
               hasPerformer = 1;
            } else {
               hasPerformer = 0;
            }

            if (songDirty != 0L) {
               dirtyFlags |= hasPerformer != 0 ? 268435456L : 134217728L;
            }

            // Example: a song with a performer gives 1 line for durationText; no song or no
            // performer gives 2.
            songLines = hasPerformer != 0 ? 1 : 2;
         } else {
            nowPlayingPerformer = null;
            nowPlayingTitle = null;
            songLines = 0;
         }

         if ((dirtyFlags & 0x1028000L) != 0L) {
            LiveData castRouteData;
            if (viewModel != null) {
               castRouteData = viewModel.castRoute;
            } else {
               castRouteData = null;
            }

            this.updateLiveDataRegistration(15, castRouteData);
            if (castRouteData != null) {
               castDeviceName = (String)castRouteData.getValue();
            } else {
               castDeviceName = null;
            }
         } else {
            castDeviceName = null;
         }

         if ((dirtyFlags & 0x1030000L) != 0L) {
            LiveData castDeviceData;
            if (viewModel != null) {
               castDeviceData = viewModel.castDevice;
            } else {
               castDeviceData = null;
            }

            this.updateLiveDataRegistration(16, castDeviceData);
            // A null LiveData or value gives status 0.
            castConnectionStatus = ViewDataBinding.safeUnbox(castDeviceData != null ? (Integer)castDeviceData.getValue() : null);
         } else {
            castConnectionStatus = 0;
         }
      } else {
         // No group is dirty, so these defaults are not written anywhere: each view-value block
         // below tests a mask that lies inside the group mask.
         constantTrue = true;
         castDeviceName = null;
         sleepTimerDrawable = null;
         currentMediaInfoFlow = null;
         currentMediaInfo = null;
         speedText = null;
         transmissions = null;
         seriesTitle = null;
         seriesTitleFlow = null;
         nowPlayingPerformer = null;
         nowPlayingTitle = null;
         castConnectionStatus = 0;
         castButtonInvisible = false;
         seekEnabled = false;
         liveAudio = false;
         isCasting = false;
         songTextGone = false;
         rootLayoutGone = false;
         titleLines = 0;
         sleepTimerActive = false;
         subtitleFieldValue = false;
         titleFieldValue = false;
         hasCards = false;
         isLive = false;
         restartButtonGone = false;
         hasTransmissions = 0;
         songLines = 0;
      }

      // Each listener block runs when its own setter bit or the full-invalidation bit is set.
      long nextListenerDirty = dirtyFlags & 0x1040000L;
      long expandListenerDirty = dirtyFlags & 0x1080000L;
      long previousListenerDirty = dirtyFlags & 0x1100000L;
      long playListenerDirty = dirtyFlags & 0x1200000L;
      long closeListenerDirty = dirtyFlags & 0x1400000L;
      long castListenerDirty = dirtyFlags & 0x1800000L;
      String titleValue;
      // The title flow is read and observed only when no transmissions are present, since only
      // then is it shown.
      if ((dirtyFlags & 0x80000000L) != 0L) {
         kotlinx.coroutines.flow.d0_2 titleFlow;
         if (viewModel != null) {
            titleFlow = viewModel.title;
         } else {
            titleFlow = null;
         }

         ViewDataBindingKtx.updateStateFlowRegistration(this, 2, titleFlow);
         if (titleFlow != null) {
            titleValue = (String)titleFlow.getValue();
         } else {
            titleValue = null;
         }
      } else {
         titleValue = null;
      }

      // Fills in isLive when the speed-button choice needs it but the media info group did not
      // run. Example: only isCasting changes to false, so 0x1 is set but 0x80 is not; isLive is
      // still the default false until this block reads the current media info.
      if ((dirtyFlags & 0x800000000L) != 0L) {
         if (viewModel != null) {
            currentMediaInfoFlow = viewModel.currentMediaInfo;
         }

         ViewDataBindingKtx.updateStateFlowRegistration(this, 7, currentMediaInfoFlow);
         if (currentMediaInfoFlow != null) {
            currentMediaInfo = (ICommonMediaInfo)currentMediaInfoFlow.getValue();
         }

         if (currentMediaInfo != null) {
            isLive = currentMediaInfo.isLive();
         }
      }

      String primaryTitle;
      String formattedStartTimeAndEndTime;
      // The current program is looked up only when either transmissions branch is active, and each
      // of its two values only for its own branch.
      if ((dirtyFlags & 0x500000000L) != 0L) {
         ILiveProgramInfo current;
         if (transmissions != null) {
            current = transmissions.getCurrent();
         } else {
            current = null;
         }

         primaryTitle = (dirtyFlags & 0x400000000L) != 0L && current != null ? current.getPrimaryTitle() : null;
         if ((dirtyFlags & 0x100000000L) != 0L && current != null) {
            formattedStartTimeAndEndTime = current.getFormattedStartTimeAndEndTime();
         } else {
            formattedStartTimeAndEndTime = null;
         }
      } else {
         formattedStartTimeAndEndTime = null;
         primaryTitle = null;
      }

      String elapsedTime;
      if ((dirtyFlags & 0x4000000000L) != 0L) {
         kotlinx.coroutines.flow.d0_2 elapsedTimeFlow;
         if (viewModel != null) {
            elapsedTimeFlow = viewModel.elapsedTime;
         } else {
            elapsedTimeFlow = null;
         }

         ViewDataBindingKtx.updateStateFlowRegistration(this, 12, elapsedTimeFlow);
         if (elapsedTimeFlow != null) {
            elapsedTime = (String)elapsedTimeFlow.getValue();
         } else {
            elapsedTime = null;
         }
      } else {
         elapsedTime = null;
      }

      // Reloads the series title when the program-title choice needs it but the series-title group
      // did not run, such as when only currentTransmissions changed to null.
      if ((dirtyFlags & 0x200000000L) != 0L) {
         if (viewModel != null) {
            seriesTitleFlow = viewModel.seriesTitle;
         }

         ViewDataBindingKtx.updateStateFlowRegistration(this, 13, seriesTitleFlow);
         if (seriesTitleFlow != null) {
            seriesTitle = (String)seriesTitleFlow.getValue();
         }
      }

      long timeTextDirty = dirtyFlags & 0x1020204L;
      String timeText;
      if (timeTextDirty != 0L) {
         // Example: with transmissions the text is the current program's start and end time;
         // without them it is the title flow's value.
         timeText = hasTransmissions != 0 ? formattedStartTimeAndEndTime : titleValue;
      } else {
         timeText = null;
      }

      long programTitleDirty = dirtyFlags & 0x1022200L;
      String programTitle;
      if (programTitleDirty != 0L) {
         // Example: with transmissions the text is the current program's primary title; without
         // them it is the series title.
         programTitle = hasTransmissions == 0 ? seriesTitle : primaryTitle;
      } else {
         programTitle = null;
      }

      long speedButtonDirty = dirtyFlags & 0x1020081L;
      boolean speedButtonInvisible;
      if (speedButtonDirty != 0L) {
         // While casting the speed button is always hidden; otherwise it is hidden only for live
         // media.
         speedButtonInvisible = !isCasting ? isLive : constantTrue;
      } else {
         speedButtonInvisible = false;
      }

      long sleepTimerTextDirty = dirtyFlags & 0x1021020L;
      // While the state is true the text is the elapsed time; otherwise it is the sleep_timer
      // string from expandButton's resources.
      if (sleepTimerTextDirty != 0L) {
         if (sleepTimerActive) {
            sleepTimerText = elapsedTime;
         } else {
            sleepTimerText = this.expandButton.getResources().getString(R.string.sleep_timer);
         }
      }

      // These views all depend on the media info group alone, so they share its mask.
      if ((dirtyFlags & 0x1020080L) != 0L) {
         ViewBindingAdaptersKt.setGone(this.rootLayout, rootLayoutGone);
         ViewBindingAdaptersKt.setInvisible(this.nextButton, liveAudio);
         this.titleText.setLines(titleLines);
         this.seekBarBinding.setSeekEnabled(seekEnabled);
         this.progressBinding.setPlaying(liveAudio);
         ViewBindingAdaptersKt.setInvisible(this.rewindButton, liveAudio);
         ViewBindingAdaptersKt.setInvisible(this.forwardButton, isLive);
         ViewBindingAdaptersKt.setInvisible(this.closeButton, isLive);
         ViewBindingAdaptersKt.setGone(this.subtitleText, songTextGone);
         ViewBindingAdaptersKt.setGone(this.durationText, songTextGone);
      }

      if (playListenerDirty != 0L) {
         this.playButton.setOnClickListener(playClickListener);
      }

      if (castListenerDirty != 0L) {
         this.castButton.setOnClickListener(castClickListener);
      }

      if ((0x1030000L & dirtyFlags) != 0L) {
         this.castButton.setCastConnectionStatus(castConnectionStatus);
      }

      if ((dirtyFlags & 0x1028000L) != 0L) {
         this.castButton.setCastDeviceName(castDeviceName);
      }

      if ((dirtyFlags & 0x1020100L) != 0L) {
         ViewBindingAdaptersKt.setInvisible(this.castButton, castButtonInvisible);
      }

      // The internal listeners are final, so attaching them once per full invalidation is enough.
      if ((0x1000000L & dirtyFlags) != 0L) {
         this.nextButton.setOnClickListener(this.forwardListener);
         this.previousButton.setOnClickListener(this.playPauseListener);
         this.rewindButton.setOnClickListener(this.rewindListener);
         this.forwardButton.setOnClickListener(this.nextListener);
         this.closeButton.setOnClickListener(this.previousListener);
      }

      if (expandListenerDirty != 0L) {
         this.retryButton.setOnClickListener(expandClickListener);
         this.titleText.setOnClickListener(expandClickListener);
      }

      if (programTitleDirty != 0L) {
         TextBindingAdapter.setText(this.retryButton, programTitle);
      }

      if (timeTextDirty != 0L) {
         TextBindingAdapter.setText(this.titleText, timeText);
      }

      if (nextListenerDirty != 0L) {
         this.playbackSpeedButton.setOnClickListener(nextClickListener);
      }

      if ((dirtyFlags & 0x1020010L) != 0L) {
         this.playbackSpeedButton.setPlaybackSpeed(speedText);
      }

      if (speedButtonDirty != 0L) {
         ViewBindingAdaptersKt.setInvisible(this.playbackSpeedButton, speedButtonInvisible);
      }

      if ((dirtyFlags & 0x1022000L) != 0L) {
         TextBindingAdapter.setText(this.restartButton, seriesTitle);
         TextBindingAdapter.setText(this.timeLabel, seriesTitle);
      }

      if (previousListenerDirty != 0L) {
         this.restartButton.setOnClickListener(previousClickListener);
      }

      if ((dirtyFlags & 0x1020008L) != 0L) {
         ViewBindingAdaptersKt.setGone(this.restartButton, restartButtonGone);
         ViewBindingAdaptersKt.setGone(this.timeLabel, hasCards);
      }

      if ((0x1020000L & dirtyFlags) != 0L) {
         // The view model is passed to both included bindings whenever it is replaced or
         // everything is invalidated.
         this.seekBarBinding.setViewModel(viewModel);
         this.progressBinding.setViewModel(viewModel);
      }

      // forwardButton's enabled state follows titleField; closeButton's follows subtitleField
      // below.
      if ((dirtyFlags & 0x1020800L) != 0L) {
         ViewBindingAdaptersKt.setEnabledState(this.forwardButton, titleFieldValue);
      }

      if ((dirtyFlags & 0x1020002L) != 0L) {
         ViewBindingAdaptersKt.setEnabledState(this.closeButton, subtitleFieldValue);
      }

      if ((dirtyFlags & 0x1020020L) != 0L) {
         // Replace only the top compound drawable, keeping the others.
         TextView sleepTimerView = this.expandButton;
         if (sleepTimerDrawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // intrinsic size first or it could draw with empty bounds.
            sleepTimerDrawable.setBounds(0, 0, sleepTimerDrawable.getIntrinsicWidth(), sleepTimerDrawable.getIntrinsicHeight());
         }

         Drawable[] compoundDrawables = sleepTimerView.getCompoundDrawables();
         // The array order is left, top, right, bottom; a null drawable clears the top slot.
         sleepTimerView.setCompoundDrawables(compoundDrawables[0], sleepTimerDrawable, compoundDrawables[2], compoundDrawables[3]);
      }

      if (closeListenerDirty != 0L) {
         this.expandButton.setOnClickListener(closeClickListener);
      }

      if (sleepTimerTextDirty != 0L) {
         TextBindingAdapter.setText(this.expandButton, sleepTimerText);
      }

      if ((0x1020001L & dirtyFlags) != 0L) {
         // expandButton is hidden while casting.
         ViewBindingAdaptersKt.setInvisible(this.expandButton, isCasting);
      }

      if ((dirtyFlags & 0x1024000L) != 0L) {
         TextBindingAdapter.setText(this.subtitleText, nowPlayingPerformer);
         // The line count is set before the text in the same block so both come from the same song
         // value.
         this.durationText.setLines(songLines);
         TextBindingAdapter.setText(this.durationText, nowPlayingTitle);
      }

      // Called on both included bindings at the end of every pass, whatever bits were set.
      this.seekBarBinding.e();
      this.progressBinding.e();
   }

   @Override
   public final void handleClick(View view, int sourceId) {
      if (sourceId == 1) {
         MiniPlayerViewModel viewModel = this.viewModel;
         // With no view model the click is ignored.
         if (viewModel != null) {
            // The event is tracked before the command is sent; the play/pause branch below sends
            // no tracking event.
            viewModel.trackEvent("audio_player_previous");
            viewModel.sendCommand(new PlayerCommandEvent(PlayerCommand.SKIP_TO_PREV));
         }
      } else if (sourceId == 2) {
         MiniPlayerViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.trackEvent("audio_player_reverse");
            viewModel.sendCommand(new PlayerCommandEvent(PlayerCommand.REWIND));
         }
      } else if (sourceId == 3) {
         MiniPlayerViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.togglePlayPause();
         }
      } else if (sourceId == 4) {
         MiniPlayerViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.trackEvent("audio_player_forward");
            viewModel.sendCommand(new PlayerCommandEvent(PlayerCommand.FAST_FORWARD));
         }
      } else if (sourceId == 5) {
         MiniPlayerViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.trackEvent("audio_player_next");
            viewModel.sendCommand(new PlayerCommandEvent(PlayerCommand.SKIP_TO_NEXT));
         }
      }
   }

}
