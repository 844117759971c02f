/*
 * Binds a ticket model to the ticket dialog's views. The public constructor locates 68 views into
 * an array, the private constructor casts them into the base class fields, and executeBindings
 * pushes ticket data into them. setTicket and invalidateAll set bits in the shared mDirtyFlags
 * word under the instance lock and then request a rebind. executeBindings later takes and clears
 * those bits and uses them to decide which groups of views to update. Bit 0x1 marks a changed
 * ticket and bit 0x2 a full refresh that also reapplies the fixed accent styling, while bits 0x4
 * to 0x20 are set only within a pass to record which way a null check went.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Ticket is the only variable, and it arrives through setVariable or setTicket. No observable
 * fields are watched, so a change inside a ticket object shows only after setTicket or
 * invalidateAll is called again.
 */
public class FragmentTicketDialogBindingImpl extends FragmentTicketDialogBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 19 to 67 are filled by id, while slots 0
     * to 18 are left to views that mapBindings locates by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id swipeline lands in bindings[19], which the private constructor
        // passes to the base class as a plain View.
        sViewsWithIds.put(R.id.swipeline, 19);
        sViewsWithIds.put(R.id.top_banner, 20);
        sViewsWithIds.put(R.id.top_banner_title, 21);
        sViewsWithIds.put(R.id.top_banner_subtitle, 22);
        sViewsWithIds.put(R.id.poster, 23);
        sViewsWithIds.put(R.id.qr_group, 24);
        sViewsWithIds.put(R.id.qr, 25);
        sViewsWithIds.put(R.id.qr_wrap, 26);
        sViewsWithIds.put(R.id.barrier, 27);
        sViewsWithIds.put(R.id.barrier_qr_down, 28);
        sViewsWithIds.put(R.id.expired, 29);
        sViewsWithIds.put(R.id.free_group, 30);
        sViewsWithIds.put(R.id.free_seats, 31);
        sViewsWithIds.put(R.id.free_text, 32);
        sViewsWithIds.put(R.id.seats_group, 33);
        sViewsWithIds.put(R.id.row, 34);
        sViewsWithIds.put(R.id.seats, 35);
        sViewsWithIds.put(R.id.seats_list, 36);
        sViewsWithIds.put(R.id.rv, 37);
        sViewsWithIds.put(R.id.barrier_seats, 38);
        sViewsWithIds.put(R.id.share_row, 39);
        sViewsWithIds.put(R.id.avatar_wrap, 40);
        sViewsWithIds.put(R.id.avatar1, 41);
        sViewsWithIds.put(R.id.avatar2, 42);
        sViewsWithIds.put(R.id.question1, 43);
        sViewsWithIds.put(R.id.question2, 44);
        sViewsWithIds.put(R.id.count, 45);
        sViewsWithIds.put(R.id.add_guests, 46);
        sViewsWithIds.put(R.id.add_guests_desc, 47);
        sViewsWithIds.put(R.id.desc_title, 48);
        sViewsWithIds.put(R.id.desc_subtitle, 49);
        sViewsWithIds.put(R.id.barrier_rv, 50);
        sViewsWithIds.put(R.id.ad_group, 51);
        sViewsWithIds.put(R.id.devider1, 52);
        sViewsWithIds.put(R.id.adWrap, 53);
        sViewsWithIds.put(R.id.ad_container, 54);
        sViewsWithIds.put(R.id.loading_qr_text, 55);
        sViewsWithIds.put(R.id.big_qr, 56);
        sViewsWithIds.put(R.id.big_wrap, 57);
        sViewsWithIds.put(R.id.big_expired, 58);
        sViewsWithIds.put(R.id.total_group, 59);
        sViewsWithIds.put(R.id.devider2, 60);
        sViewsWithIds.put(R.id.totalWrap, 61);
        sViewsWithIds.put(R.id.totalTitle, 62);
        sViewsWithIds.put(R.id.totalRv, 63);
        sViewsWithIds.put(R.id.totalRvDecor, 64);
        sViewsWithIds.put(R.id.totalText, 65);
        sViewsWithIds.put(R.id.totalValue, 66);
        sViewsWithIds.put(R.id.totalWrapDev, 67);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    /**
     * mboundView10 and mboundView1 are kept only in this class, with no base class field, because
     * executeBindings sets their backgrounds.
     */
    @NonNull
    private final android.view.View mboundView10;

    /**
     * mapBindings walks the inflated tree under root and returns an array with one slot for each
     * index from 0 to 67 used in the private constructor.
     */
    public FragmentTicketDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume the layout puts exactly that widget type at each slot; if it does not, the
     * cast throws ClassCastException during construction.
     */
    private FragmentTicketDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor parameters one for one. A local
        // field count of zero means no observable fields are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.ProgressBar) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[50]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[56]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.view.View) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (com.renralin.views.card.CardCustomView) bindings[61]
            , (android.view.View) bindings[67]
            );
        // Clears the binding tags, which mapBindings used to locate these views, on every view
        // that executeBindings later writes to.
        this.actionCalendar.setTag(null);
        this.actionParking.setTag(null);
        this.actionQR.setTag(null);
        this.actionRefund.setTag(null);
        this.actionSendToFriend.setTag(null);
        this.actionSupport.setTag(null);
        this.adsProgress.setTag(null);
        this.cinema.setTag(null);
        this.date.setTag(null);
        this.descImage.setTag(null);
        this.hall.setTag(null);
        // Slots 1 and 10 are read here rather than in the super call because only this class holds
        // them.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.notes.setTag(null);
        this.scroll.setTag(null);
        this.smallQrProgress.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.topBannerImage.setTag(null);
        // Ties root to this binding so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the full refresh bit, so the first pass applies both the fixed styling and the
        // ticket data even while ticket is still null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than or-ing it in, which drops a pending 0x1. Nothing is lost, because
     * the 0x3 test in executeBindings covers both bits and rereads the ticket.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setTicket or invalidateAll call and the
     * next executeBindings. It reads the word under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 31, the same id setTicket passes to notifyPropertyChanged, to setTicket.
     * A non-null object that is not a YourTickets throws ClassCastException, and any other id is
     * ignored and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setTicket((com.renralin.model.YourTickets) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the ticket, sets bit 0x1, notifies property 31 and schedules a pass. Several calls
     * before that pass collapse into one update that uses the last ticket stored.
     */
    @Override
    public void setTicket(@Nullable com.renralin.model.YourTickets Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Nothing is registered as a local field, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock first. A setTicket that arrives during the
     * pass therefore sets fresh bits and requests its own rebind instead of being wiped out by
     * this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticket
        com.renralin.model.YourTickets ticket = mTicket;
        // ticket.screen
        java.lang.String ticketScreen = null;
        // ticket.timeInfoForDetails
        com.renralin.model.TimeInfo ticketTimeInfoForDetails = null;
        // ticket.timeInfoForDetails.subtitle
        java.lang.String ticketTimeInfoForDetailsSubtitle = null;
        // ticket.timeInfoForDetails.title
        java.lang.String ticketTimeInfoForDetailsTitle = null;
        // ticket.timeInfoForDetails.subtitle != ""
        boolean ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty = false;
        // ticket.timeInfoForDetails != null
        boolean ticketTimeInfoForDetailsJavaLangObjectNull = false;
        // ticket.timeInfoForDetails.title != ""
        boolean ticketTimeInfoForDetailsTitleJavaLangObjectEmpty = false;
        // ticket.screen != ""
        boolean ticketScreenJavaLangObjectEmpty = false;



        // Ticket data is recomputed when either the ticket bit or the full refresh bit is set. A
        // null ticket leaves both screen and timeInfoForDetails null.
        if ((dirtyFlags & 0x3L) != 0) {


                // Only the exact empty string counts as empty in the checks that follow.
                // !"".equals(...) is true for null, so a null screen, or no ticket at all, still
                // gives true for the screen flag.
                if (ticket != null) {
                    // read ticket.timeInfoForDetails
                    ticketTimeInfoForDetails = ticket.getTimeInfoForDetails();
                    // read ticket.screen
                    ticketScreen = ticket.getScreen();
                }


                // read ticket.timeInfoForDetails != null
                ticketTimeInfoForDetailsJavaLangObjectNull = (ticketTimeInfoForDetails) != (null);
                // read ticket.screen != ""
                ticketScreenJavaLangObjectEmpty = !"".equals(ticketScreen);
            // Records in this pass's local copy of the bits which way the timeInfoForDetails null
            // check went: 0x8 and 0x20 when it is present, 0x4 and 0x10 when it is absent. Only
            // 0x8 and 0x20 are tested afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketTimeInfoForDetailsJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // With timeInfoForDetails null, title and subtitle stay null, and both flags are
                // later forced to false. With it present, each flag follows its own string.
                // Example: title "" with a non-empty subtitle passes false to time and title and
                // true to date and notes.
                if (ticketTimeInfoForDetails != null) {
                    // read ticket.timeInfoForDetails.subtitle
                    ticketTimeInfoForDetailsSubtitle = ticketTimeInfoForDetails.getSubtitle();
                    // read ticket.timeInfoForDetails.title
                    ticketTimeInfoForDetailsTitle = ticketTimeInfoForDetails.getTitle();
                }

                // read ticket.timeInfoForDetails.subtitle != ""
                ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty = !"".equals(ticketTimeInfoForDetailsSubtitle);
                // read ticket.timeInfoForDetails.title != ""
                ticketTimeInfoForDetailsTitleJavaLangObjectEmpty = !"".equals(ticketTimeInfoForDetailsTitle);
        }
        // batch finished
        // ticket.timeInfoForDetails != null ? ticket.timeInfoForDetails.subtitle != "" : false
        ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty = ((dirtyFlags & 0x8L) != 0) && ticketTimeInfoForDetailsJavaLangObjectNull ? ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty : false;
        // ticket.timeInfoForDetails != null ? ticket.timeInfoForDetails.title != "" : false
        ticketTimeInfoForDetailsTitleJavaLangObjectEmpty = ((dirtyFlags & 0x20L) != 0) && ticketTimeInfoForDetailsJavaLangObjectNull ? ticketTimeInfoForDetailsTitleJavaLangObjectEmpty : false;

        // Runs only when bit 0x2 is set, which in this class only invalidateAll sets. The accent
        // adapters and the two border backgrounds are therefore applied on the first pass and on
        // full refreshes, not on each ticket change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionCalendar, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionParking, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionQR, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionRefund, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionSendToFriend, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.actionSupport, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.adsProgress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.descImage, true);
            // Both bordered views take their background from the root view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, com.renralin.extentions.ContextKt.getWhiteAccentBorderWithoutBackground(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, com.renralin.extentions.ContextKt.getWhiteAccentBorderWithoutBackground(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.smallQrProgress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.topBannerImage, true);
        }
        // Text and visibility are paired as follows: cinema and hall follow the screen flag, date
        // and notes the subtitle flag, and time and title the title flag. Hall and notes receive
        // visibility only, with no text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cinema, ticketScreen);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.cinema, ticketScreenJavaLangObjectEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, ticketTimeInfoForDetailsSubtitle);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.date, ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.hall, ticketScreenJavaLangObjectEmpty);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.notes, ticketTimeInfoForDetailsSubtitleJavaLangObjectEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, ticketTimeInfoForDetailsTitle);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.time, ticketTimeInfoForDetailsTitleJavaLangObjectEmpty);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.title, ticketTimeInfoForDetailsTitleJavaLangObjectEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
