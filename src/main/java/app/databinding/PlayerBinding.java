/*
 * Abstract binding for the full player screen, exposing its panels, toolbar, pager, tabs,
 * playlist, web view, cue buttons, guides and a nested overlay binding as final fields. Four bound
 * values, a player view model, a touch listener and two booleans for controls and cues, are held
 * in public fields and come in through abstract setters. The constructor maps 33 positional view
 * arguments onto named fields, so the caller's argument order must match that mapping exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fi.melrivia.areena.player.playlist.PlayerPlaylistView;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;
import fi.melrivia.areena.ui.activity.player.CueButtonsView;
import fi.melrivia.areena.ui.activity.player.PlayerControlsView;
import fi.melrivia.areena.ui.view.ExtendedWebView;
import fi.melrivia.areena.ui.view.GuideFrameLayout;

public abstract class PlayerBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    /**
     * Filled through setPlayerHandler(), whose parameter is named handler.
     */
    public AreenaPlayerViewModel playerHandler;
    /**
     * controlsEnabled and cuesVisible start as false, the Java default, until their setters run.
     */
    public boolean controlsEnabled;
    public boolean cuesVisible;
    /**
     * Null until setTouchListener() supplies a listener.
     */
    public View.OnTouchListener touchListener;

    public final FrameLayout bottomPanel;
    public final Toolbar toolbar;
    public final PlayerControlsView playerControls;
    public final Group playlistGroup;
    public final FrameLayout controlsRow;
    public final TextView infoLabel;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout contentPanel;
    public final ViewPager pager;
    public final ExtendedWebView webView;
    public final View contentView;
    public final View dividerView;
    public final View scrimView;
    public final View bottomDivider;
    public final LinearLayout leftContainer;
    public final AppCompatImageButton closeButton;
    public final TextView titleLabel;
    public final PlayerPlaylistView playlistView;

    /**
     * guideBottom and guideTop share the GuideFrameLayout type, so only argument position tells
     * them apart.
     */
    public final GuideFrameLayout guideBottom;
    public final FrameLayout progressRow;
    public final AppCompatTextView titleText;
    public final HorizontalScrollView cueScroll;

    public final ConstraintLayout bottomLayout;

    public final RelativeLayout overlayPanel;

    public final TabLayout tabLayout;
    public final AppCompatTextView subtitleText;
    public final GuideFrameLayout guideTop;
    public final Group tabGroup;
    /**
     * A nested binding object rather than a view; the overlay's contents are reached through it.
     */
    public final OverlayCardBindingBase stateBinding;
    public final FrameLayout rightPanel;
    public final ConstraintLayout topLayout;
    public final Guideline guideline;
    public final CueButtonsView cueButtons;

    /**
     * Unlike the other bindings here, the local field count arrives as a parameter. View arguments
     * are positional and follow no field order: pArg1 becomes bottomDivider, pArg2 closeButton,
     * and so on. Swapping two arguments of one type, such as pArg12 and pArg20, would still
     * compile but bind the wrong views.
     */
    public PlayerBinding(
        final Object pAdditional, final View pRoot, final int pLocalFieldCount, final View pArg1,
        final AppCompatImageButton pArg2, final AppCompatTextView pArg3, final AppCompatTextView pArg4,
        final View pArg5, final FrameLayout pArg6, final FrameLayout pArg7, final LinearLayout pArg8,
        final HorizontalScrollView pArg9, final CueButtonsView pArg10, final ConstraintLayout pArg11,
        final GuideFrameLayout pArg12, final ConstraintLayout pArg13, final RelativeLayout pArg14,
        final FrameLayout pArg15, final FrameLayout pArg16, final ViewPager pArg17,
        final PlayerControlsView pArg18, final ConstraintLayout pArg19, final GuideFrameLayout pArg20,
        final PlayerPlaylistView pArg21, final View pArg22, final OverlayCardBindingBase pArg23,
        final Group pArg24, final TabLayout pArg25, final TextView pArg26, final Group pArg27,
        final Toolbar pArg28, final TextView pArg29, final View pArg30, final ConstraintLayout pArg31,
        final Guideline pArg32, final ExtendedWebView pArg33) {
        super(pLocalFieldCount, pRoot, pAdditional);
        this.bottomDivider = pArg1;
        this.closeButton = pArg2;
        this.subtitleText = pArg3;
        this.titleText = pArg4;
        this.contentView = pArg5;
        this.bottomPanel = pArg6;
        this.controlsRow = pArg7;
        this.leftContainer = pArg8;
        this.cueScroll = pArg9;
        this.cueButtons = pArg10;
        this.bottomLayout = pArg11;
        this.guideBottom = pArg12;
        this.contentPanel = pArg13;
        this.overlayPanel = pArg14;
        this.progressRow = pArg15;
        this.rightPanel = pArg16;
        this.pager = pArg17;
        this.playerControls = pArg18;
        this.topLayout = pArg19;
        this.guideTop = pArg20;
        this.playlistView = pArg21;
        this.scrimView = pArg22;
        this.stateBinding = pArg23;
        this.playlistGroup = pArg24;
        this.tabLayout = pArg25;
        this.infoLabel = pArg26;
        this.tabGroup = pArg27;
        this.toolbar = pArg28;
        this.titleLabel = pArg29;
        this.dividerView = pArg30;
        this.topPanel = pArg31;
        this.guideline = pArg32;
        this.webView = pArg33;
    }

    /**
     * Each setter is only declared here; how a value reaches the views is up to the implementing
     * subclass.
     */
    public abstract void setControlsEnabled(boolean controlsEnabled);

    public abstract void setPlayerHandler(fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel handler);

    public abstract void setTouchListener(android.view.View.OnTouchListener touchListener);

    public abstract void setCuesVisible(boolean cuesVisible);

    /**
     * setEmptyVariable() takes no argument and has no matching field in this class.
     */
    public abstract void setEmptyVariable();
}
