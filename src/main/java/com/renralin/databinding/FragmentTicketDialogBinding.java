/*
 * Holds final references to the views of the ticket dialog layout plus one bindable ticket value.
 * Static factories either inflate that layout or wrap a view that already holds it. Each inflate
 * and bind overload without a component argument fetches the default component from
 * DataBindingUtil. It then forwards to its deprecated counterpart, which calls ViewDataBinding
 * with the fragment_ticket_dialog layout id. A concrete subclass passes the views to the protected
 * constructor and implements setTicket, and getTicket only reads back what is stored in mTicket.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralin.R;
import com.renralin.model.YourTickets;
import com.renralin.views.card.CardCustomView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers get instances only through inflate or bind, which return a concrete
 * subclass typed as this class.
 */
public abstract class FragmentTicketDialogBinding extends ViewDataBinding {
  @Bindable
  protected YourTickets mTicket;

  @NonNull
  public final TextView actionCalendar;

  @NonNull
  public final TextView actionParking;

  @NonNull
  public final TextView actionQR;

  @NonNull
  public final TextView actionRefund;

  @NonNull
  public final TextView actionSendToFriend;

  @NonNull
  public final TextView actionSupport;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references, so
   * one call on adGroup shows or hides all of them together.
   */
  @NonNull
  public final Group adGroup;

  @NonNull
  public final CardView adWrap;

  @NonNull
  public final TextView addGuests;

  @NonNull
  public final ConstraintLayout addGuestsDesc;

  @NonNull
  public final ProgressBar adsProgress;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final LinearLayout avatarWrap;

  /**
   * A Barrier takes its position from the outermost edge of the views it references, so views
   * constrained to it move as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierQrDown;

  @NonNull
  public final Barrier barrierRv;

  @NonNull
  public final Barrier barrierSeats;

  @NonNull
  public final TextView bigExpired;

  @NonNull
  public final ImageView bigQr;

  @NonNull
  public final View bigWrap;

  @NonNull
  public final TextView cinema;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView descImage;

  @NonNull
  public final TextView descSubtitle;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final ImageView devider1;

  @NonNull
  public final ImageView devider2;

  @NonNull
  public final TextView expired;

  @NonNull
  public final Group freeGroup;

  @NonNull
  public final TextView freeSeats;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView hall;

  @NonNull
  public final TextView loadingQrText;

  @NonNull
  public final TextView notes;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final Group qrGroup;

  @NonNull
  public final View qrWrap;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView row;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView seats;

  @NonNull
  public final Group seatsGroup;

  @NonNull
  public final LinearLayout seatsList;

  @NonNull
  public final TextView shareRow;

  @NonNull
  public final ProgressBar smallQrProgress;

  @NonNull
  public final View swipeline;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBanner;

  @NonNull
  public final ImageView topBannerImage;

  @NonNull
  public final TextView topBannerSubtitle;

  @NonNull
  public final TextView topBannerTitle;

  @NonNull
  public final Group totalGroup;

  @NonNull
  public final RecyclerView totalRv;

  @NonNull
  public final View totalRvDecor;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final CardCustomView totalWrap;

  @NonNull
  public final View totalWrapDev;

  /**
   * The view parameters follow the order in which the fields are declared. Many of them share a
   * type, such as the many TextViews, so a subclass that swaps two of them still compiles but
   * wires the wrong view to a field.
   */
  protected FragmentTicketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionCalendar, TextView actionParking, TextView actionQR, TextView actionRefund,
      TextView actionSendToFriend, TextView actionSupport, LinearLayout adContainer, Group adGroup,
      CardView adWrap, TextView addGuests, ConstraintLayout addGuestsDesc, ProgressBar adsProgress,
      CircleImageView avatar1, CircleImageView avatar2, LinearLayout avatarWrap, Barrier barrier,
      Barrier barrierQrDown, Barrier barrierRv, Barrier barrierSeats, TextView bigExpired,
      ImageView bigQr, View bigWrap, TextView cinema, TextView count, TextView date,
      ImageView descImage, TextView descSubtitle, TextView descTitle, ImageView devider1,
      ImageView devider2, TextView expired, Group freeGroup, TextView freeSeats, TextView freeText,
      TextView hall, TextView loadingQrText, TextView notes, ImageView poster, ImageView qr,
      Group qrGroup, View qrWrap, TextView question1, TextView question2, TextView row,
      RecyclerView rv, NestedScrollView scroll, TextView seats, Group seatsGroup,
      LinearLayout seatsList, TextView shareRow, ProgressBar smallQrProgress, View swipeline,
      TextView time, TextView title, ConstraintLayout topBanner, ImageView topBannerImage,
      TextView topBannerSubtitle, TextView topBannerTitle, Group totalGroup, RecyclerView totalRv,
      View totalRvDecor, TextView totalText, TextView totalTitle, TextView totalValue,
      CardCustomView totalWrap, View totalWrapDev) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final, so it is assigned only here; every argument is stored exactly as
    // passed.
    this.actionCalendar = actionCalendar;
    this.actionParking = actionParking;
    this.actionQR = actionQR;
    this.actionRefund = actionRefund;
    this.actionSendToFriend = actionSendToFriend;
    this.actionSupport = actionSupport;
    this.adContainer = adContainer;
    this.adGroup = adGroup;
    this.adWrap = adWrap;
    this.addGuests = addGuests;
    this.addGuestsDesc = addGuestsDesc;
    this.adsProgress = adsProgress;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatarWrap = avatarWrap;
    this.barrier = barrier;
    this.barrierQrDown = barrierQrDown;
    this.barrierRv = barrierRv;
    this.barrierSeats = barrierSeats;
    this.bigExpired = bigExpired;
    this.bigQr = bigQr;
    this.bigWrap = bigWrap;
    this.cinema = cinema;
    this.count = count;
    this.date = date;
    this.descImage = descImage;
    this.descSubtitle = descSubtitle;
    this.descTitle = descTitle;
    this.devider1 = devider1;
    this.devider2 = devider2;
    this.expired = expired;
    this.freeGroup = freeGroup;
    this.freeSeats = freeSeats;
    this.freeText = freeText;
    this.hall = hall;
    this.loadingQrText = loadingQrText;
    this.notes = notes;
    this.poster = poster;
    this.qr = qr;
    this.qrGroup = qrGroup;
    this.qrWrap = qrWrap;
    this.question1 = question1;
    this.question2 = question2;
    this.row = row;
    this.rv = rv;
    this.scroll = scroll;
    this.seats = seats;
    this.seatsGroup = seatsGroup;
    this.seatsList = seatsList;
    this.shareRow = shareRow;
    this.smallQrProgress = smallQrProgress;
    this.swipeline = swipeline;
    this.time = time;
    this.title = title;
    this.topBanner = topBanner;
    this.topBannerImage = topBannerImage;
    this.topBannerSubtitle = topBannerSubtitle;
    this.topBannerTitle = topBannerTitle;
    this.totalGroup = totalGroup;
    this.totalRv = totalRv;
    this.totalRvDecor = totalRvDecor;
    this.totalText = totalText;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.totalWrap = totalWrap;
    this.totalWrapDev = totalWrapDev;
  }

  /**
   * Implemented by the subclass. Whatever it stores in mTicket is what getTicket later returns.
   */
  public abstract void setTicket(@Nullable YourTickets ticket);

  @Nullable
  public YourTickets getTicket() {
    // Returns null when no ticket has been stored.
    return mTicket;
  }

  @NonNull
  public static FragmentTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters. The layout id fixes which layout this binding represents.
    return ViewDataBinding.<FragmentTicketDialogBinding>inflateInternal(inflater, R.layout.fragment_ticket_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentTicketDialogBinding>inflateInternal(inflater, R.layout.fragment_ticket_dialog, null, false, component);
  }

  @NonNull
  public static FragmentTicketDialogBinding bind(@NonNull View view) {
    // Wraps a view that already holds the fragment_ticket_dialog layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the view, and the result is
    // cast to this class.
    return (FragmentTicketDialogBinding)bind(component, view, R.layout.fragment_ticket_dialog);
  }
}
