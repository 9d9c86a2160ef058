/*
 * Drives the chat screen through its edge cases: a conversation that opens already blocked,
 * deselecting a chosen gift, closing the gift panel, an incoming image for a non-VIP member, rows
 * rebound while scrolling, a call row, and the two forms of the own photo. Each test seeds the
 * backend replacement through me, partner and api, then opens the screen with open. Live events
 * are emitted on a second member's socket from socketOf. runChatUntil moves the clock until the
 * screen's fields and views reach the state that is asserted.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.Socket;

/** The rules and branches the chat's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MesajRulesTest extends MesajBase {

    @Test
    public void aConversationWithABlockedMemberOpensBlocked() throws Exception {
        // The block is placed through the backend before the screen opens, so the button text and
        // the refusal come from the state loaded at start, not from a tap.
        int me = me(5, 0);
        int other = partner("Zeynep");
        api("Engelle", "userid", String.valueOf(me), "blockid", String.valueOf(other));
        Mesaj screen = open(other, "Zeynep", 0);

        assertEquals(screen.getString(R.string.engeli_kaldir), screen.blockButton.getText().toString());
        screen.messageText.setText("Merhaba Zeynep");
        // No wait follows the click: the refusal toast is already the latest one, and no row has
        // been added to the list.
        screen.sendButton.performClick();
        assertEquals(screen.getString(R.string.engel_mesaj), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.messageItems.size());
    }

    @Test
    public void aSecondTapOnTheChosenGiftLeavesNoGiftToSend() throws Exception {
        // The member starts with 30 gold and hbox 1, so the gift panel is open on arrival; the
        // gold check at the end proves nothing was charged.
        int me = me(30, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 1);
        runChatUntil(() -> screen.giftItems.size() == 3 && screen.giftList.getAdapter() != null);

        // Two taps on the same gift: the first selects it and the second clears the selection,
        // which the background returning to the unselect drawable shows.
        holder(screen.giftList, 0).itemView.findViewById(R.id.hediye_box).performClick();
        holder(screen.giftList, 0).itemView.findViewById(R.id.hediye_box).performClick();
        assertEquals(screen.getDrawable(R.drawable.unselect).getConstantState(),
                holder(screen.giftList, 0).itemView.getBackground().getConstantState());
        // With no gift chosen, send stops with the please-choose toast before any row or backend
        // call, so the list stays empty and the gold stays at 30.
        screen.send.performClick();
        assertEquals("Lütfen hediye seçiniz", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.messageItems.size());
        assertEquals(30, backend.member(me).getInt("altin"));
    }

    @Test
    public void theGiftPanelClosesOnATapBesideIt() throws Exception {
        me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 1);

        // The tap lands on the panel's outer container, not on a gift, and the hiding is waited
        // for with the clock moving rather than checked at once.
        screen.giftListContent.performClick();
        runChatUntil(() -> screen.giftListContent.getVisibility() == View.GONE);
    }

    @Test
    public void anIncomingImageReloadsTheConversationAndIsVeiledForNonVipMembers() throws Exception {
        int me = me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);
        Socket theirs = socketOf(other, new CopyOnWriteArrayList<>());

        // The image is stored in the backend first, so the reload that the socket event leads to
        // can find it; the three bytes give a non-empty payload.
        api("ResimGonder", "gonderen", String.valueOf(other), "alici", String.valueOf(me),
                "resim", Base64.getEncoder().encodeToString(new byte[] {1, 2, 3}));
        // Among the emits in these tests, the eighth value is the one that differs between the
        // image, text and call rows: 2 here, 1 and 6 elsewhere. The target is "k" plus the member
        // id, the same form socketOf joins with.
        theirs.emit("GidenMesaj", "1", "", "", "resim gönderdi", "k" + me, "", "", "2", String.valueOf(me),
                String.valueOf(other), "1", "0", "2026-01-02 10:00:00");
        // The wait covers both the row and the loading heart going away, since the row comes from
        // a reload of the conversation.
        runChatUntil(() -> screen.messageItems.size() == 1 && screen.heart.getVisibility() == View.GONE);
        assertEquals(2, screen.messageItems.get(0).type);

        RecyclerView.ViewHolder image = holder(screen.messageList, 0);
        View picture = image.itemView.findViewById(R.id.sol_gelen_resim);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The picture is shown, but for a member with vip 0 the tap opens the VIP pop-up instead
        // of the image.
        picture.performClick();
        assertEquals(View.VISIBLE, screen.vipModal.getVisibility());
    }

    @Test
    public void rowsScrolledThroughShowTheirOwnMessageGiftOrPicture() throws Exception {
        // Both sides get 50 gold so both gifts go through. The seeded order gives position 0 a
        // gift from me and 1 a gift from the partner, 2 to 14 texts that alternate with the even
        // positions from me, and 15 an image from the partner: 16 rows in all.
        int me = me(50, 0);
        int other = partner("Zeynep");
        backend.member(other).put("altin", 50);
        api("HediyeGonder", "gonderen", String.valueOf(me), "alici", String.valueOf(other), "hid", "1");
        api("HediyeGonder", "gonderen", String.valueOf(other), "alici", String.valueOf(me), "hid", "1");
        for (int i = 2; i < 15; i++) {
            int from = i % 2 == 0 ? me : other;
            api("MesajGonder", "gonderen", String.valueOf(from), "alici", String.valueOf(from == me ? other : me), "mesaj", "Mesaj " + i);
        }
        api("ResimGonder", "gonderen", String.valueOf(other), "alici", String.valueOf(me),
                "resim", Base64.getEncoder().encodeToString(new byte[] {1, 2, 3}));
        Mesaj screen = open(other, "Zeynep", 0);
        assertEquals(16, screen.messageItems.size());

        // a short list, scrolled to each end and back, so that rows come back in views other rows left
        RecyclerView list = screen.messageList;
        // Steps 0 to 15 visit positions 15 down to 0, and steps 16 to 31 visit 0 up to 15. For
        // example, step 20 lands on position 4, which is even, so the row must show "Mesaj 4" in
        // the right-hand box and no gift.
        for (int step = 0; step < 32; step++) {
            int position = step < 16 ? 15 - step : step - 16;
            list.scrollToPosition(position);
            // Measuring and laying out by hand after each scroll makes the list bind the target
            // row at once, so findViewHolderForAdapterPosition returns it.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            boolean mine = position % 2 == 0;
            // Only position 0 carries the today header; expecting an empty header everywhere else
            // catches a rebound view that keeps a header from another row.
            assertEquals(position == 0 ? screen.getString(R.string.bugun) : "", text(row, R.id.tarih));
            // Gift views are visible only at positions 0 and 1, and message boxes only from 2 on,
            // each checked on the side of the sender.
            assertEquals(position < 2 ? View.VISIBLE : View.GONE, row.findViewById(mine ? R.id.sag_hediye : R.id.sol_hediye).getVisibility());
            assertEquals(position < 2 ? View.GONE : View.VISIBLE, row.findViewById(mine ? R.id.sag_mesaj_box : R.id.sol_mesaj_box).getVisibility());
            if (position == 15) {
                assertEquals(View.VISIBLE, row.findViewById(R.id.sol_gelen_resim).getVisibility());
            } else if (position >= 2) {
                assertEquals("Mesaj " + position, text(row, mine ? R.id.sag_mesaj : R.id.sol_mesaj));
            }
        }
    }

    @Test
    public void aCallRowCallsBackForVipMembers() throws Exception {
        // With vip 1, a tap on the call row starts the call instead of opening the VIP pop-up.
        int me = me(0, 1);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);
        Socket theirs = socketOf(other, new CopyOnWriteArrayList<>());

        theirs.emit("GidenMesaj", "1", "http://app.example/assets/profiller/", "", "", "k" + me, "", "", "6",
                String.valueOf(me), String.valueOf(other), "1", "0", "2026-01-02 10:00:00");
        runChatUntil(() -> screen.messageItems.size() == 1);
        View call = holder(screen.messageList, 0).itemView.findViewById(R.id.left_call_box);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCall.class.getName(), started.getComponent().getClassName());
        assertEquals("Zeynep", started.getStringExtra("username"));
    }

    @Test
    public void theOwnPhotoIsAFileNameOrAnAddress() throws Exception {
        // A bare file name gets the profile assets address put in front, while a value that is
        // already an address is kept unchanged. The second case calls me again, which logs in a
        // new member, and opens a second screen.
        int me = me(0, 0);
        backend.member(me).put("resim", "ali.jpg");
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);
        assertEquals("http://app.example/assets/profiller/ali.jpg", screen.senderPhoto);

        int again = me(0, 0);
        backend.member(again).put("resim", "http://photos.example/ali.jpg");
        Mesaj second = open(other, "Zeynep", 0);
        assertEquals("http://photos.example/ali.jpg", second.senderPhoto);
    }
}
