/*
 * Exercises every job of the chat screen end to end: loading the own profile and the conversation,
 * the empty-state invitation, sending texts, gifts and images, refusing short, long, blocked and
 * unaffordable messages, live receipt, a ban, blocking, deleting, reporting, VIP-only actions and
 * rewarded ads. Each test checks up to three places: the screen's fields and views, the member
 * records in the backend replacement read through backend.member, and what a second member's
 * socket from socketOf receives. The gold given to me is what sends are charged against, and the
 * count shown in chatPageGemCount matches the backend's "altin" after each charge.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.Socket;

/** The chat screen, one test a job, against the backend and the chat server replacements. */
@RunWith(RobolectricTestRunner.class)
public class MesajTest extends MesajBase {

    @Test
    public void loadsTheOwnProfileAndTheConversation() throws Exception {
        int me = me(0, 0);
        int other = partner("Zeynep");
        // The partner is given gold before sending the seeded message, since sends are paid in
        // gold.
        backend.member(other).put("altin", 5);
        api("MesajGonder", "gonderen", String.valueOf(other), "alici", String.valueOf(me), "mesaj", "Merhaba Ali");
        Mesaj screen = open(other, "Zeynep", 0);

        // ownId and maxMessageLength come from the own-profile load that open waits for; 250 is
        // also the limit that the long-text refusal names.
        assertEquals(String.valueOf(me), screen.ownId);
        assertEquals(250, screen.maxMessageLength);
        assertEquals("Zeynep", screen.toName.getText().toString());
        assertEquals(View.VISIBLE, screen.approval.getVisibility());
        assertEquals(screen.getString(R.string.engelle), screen.blockButton.getText().toString());
        assertEquals(1, screen.messageItems.size());
        RecyclerView.ViewHolder row = holder(screen.messageList, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.sol_kutu).getVisibility());
        assertEquals("Merhaba Ali", text(row, R.id.sol_mesaj));
        // The seeded message was sent just before opening, so it falls on the current day and its
        // row shows the today header.
        assertEquals(screen.getString(R.string.bugun), text(row, R.id.tarih));
        // The conversation is not empty, so the invitation box must end up hidden; the hiding is
        // waited for rather than checked at once.
        runChatUntil(() -> screen.infoBox.getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyConversationShowsTheInvitation() throws Exception {
        me(0, 0);
        int other = partner("Deniz");
        Mesaj screen = open(other, "Deniz", 0);
        assertEquals(0, screen.messageItems.size());
        assertEquals(View.VISIBLE, screen.infoBox.getVisibility());
        // The invitation text is the partner's name, a space, and the info_desc string.
        assertEquals("Deniz " + screen.getString(R.string.info_desc),
                ((TextView) screen.findViewById(R.id.info_desc)).getText().toString());
    }

    @Test
    public void sendsATextThatReachesTheOtherSide() throws Exception {
        // Starting from 3 gold, the assertions below show a text costs one: both the screen and
        // the backend end at 2.
        int me = me(3, 0);
        int other = partner("Zeynep");
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        // The partner's socket joins before the screen opens, so it is already listening when the
        // message is delivered.
        socketOf(other, received);
        Mesaj screen = open(other, "Zeynep", 0);

        screen.messageText.setText("Selam, nasılsın?");
        // The row is added at once and the send button stays disabled until the server answers.
        // The wait therefore needs the button enabled again and the partner's socket to have
        // received the message.
        screen.findViewById(R.id.msg_send).performClick();
        assertEquals(1, screen.messageItems.size());
        assertFalse(screen.sendButton.isEnabled());
        runChatUntil(() -> screen.sendButton.isEnabled() && !received.isEmpty());

        assertEquals("2", screen.chatPageGemCount.getText().toString());
        assertEquals(2, backend.member(me).getInt("altin"));
        assertEquals("", screen.messageText.getText().toString());
        JSONObject delivered = received.get(0);
        assertEquals("Selam, nasılsın?", delivered.getString("mesaj"));
        assertEquals(me, delivered.getInt("gonderen"));
        assertEquals(other, delivered.getInt("alici"));
        assertEquals(1, delivered.getInt("tur"));
        // The stored message is looked up with the partner as gonderen and this member as alici,
        // the reverse of how it was sent, and the text is still returned.
        JSONObject stored = api("MesajDetay", "gonderen", String.valueOf(other), "alici", String.valueOf(me))
                .getJSONArray("mesaj").getJSONObject(0);
        assertEquals("Selam, nasılsın?", stored.getString("mesaj"));
    }

    @Test
    public void refusesShortLongAndBlockedTextsAndTextsWithoutGold() throws Exception {
        // One gold is enough that the short and long cases fail on length, not on gold.
        int me = me(1, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // Both blank text and the three-letter "Hey" give the empty-message toast, so both count
        // as too short.
        screen.messageText.setText("   ");
        screen.sendButton.performClick();
        assertEquals(screen.getString(R.string.bosmesaj), ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps the second check from passing on the toast left by the first.
        ShadowToast.reset();
        screen.messageText.setText("Hey");
        screen.sendButton.performClick();
        assertEquals(screen.getString(R.string.bosmesaj), ShadowToast.getTextOfLatestToast());
        // 251 characters is one over the 250 limit, and the toast is formatted with that limit.
        screen.messageText.setText("a".repeat(251));
        screen.sendButton.performClick();
        assertEquals(screen.getString(R.string.uzunmesaj, "250"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.messageItems.size());

        // the other member has blocked this one: the server refuses, the screen says so
        api("Engelle", "userid", String.valueOf(other), "blockid", String.valueOf(me));
        // This refusal comes from the server rather than the screen, so the test waits for it; the
        // block is lifted again before the gold case.
        screen.messageText.setText("Cevap verir misin?");
        screen.sendButton.performClick();
        runChatUntil(() -> screen.getString(R.string.engel_mesaj2).equals(ShadowToast.getTextOfLatestToast()));
        api("EngelKaldir", "userid", String.valueOf(other), "blockid", String.valueOf(me));

        // without gold the row goes again and the gold pop-up opens
        backend.member(me).put("altin", 0);
        // The row is added before the server answers and removed once the refusal arrives, so the
        // count goes up by one and then back, while the gold pop-up opens with its ad text
        // visible.
        int rows = screen.messageItems.size();
        screen.messageText.setText("Cevap verir misin?");
        screen.sendButton.performClick();
        assertEquals(rows + 1, screen.messageItems.size());
        runChatUntil(() -> screen.adModal.getVisibility() == View.VISIBLE);
        assertEquals(rows, screen.messageItems.size());
        assertEquals(View.VISIBLE, screen.modalAdText.getVisibility());
    }

    @Test
    public void receivesMessagesLive() throws Exception {
        int me = me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);
        Socket theirs = socketOf(other, new CopyOnWriteArrayList<>());

        // The message is addressed to "k" plus this member's id; the row keeps the partner's id as
        // userId and shows the text on the left side.
        theirs.emit("GidenMesaj", "1", "http://app.example/assets/profiller/", "", "Orada mısın?", "k" + me, "", "", "1",
                String.valueOf(me), String.valueOf(other), "1", "0", "2026-01-02 10:00:00", 4);
        runChatUntil(() -> screen.messageItems.size() == 1);
        assertEquals("Orada mısın?", screen.messageItems.get(0).text);
        assertEquals(other, screen.messageItems.get(0).userId);
        assertEquals("Orada mısın?", text(holder(screen.messageList, 0), R.id.sol_mesaj));
    }

    @Test
    public void aBanEndsTheSession() throws Exception {
        int me = me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // The ban is applied in the backend while the screen is open. The screen reacts without
        // any input: the stored mail is cleared, giris becomes 0, VideoGiris is started and the
        // screen finishes.
        backend.ban(me);
        runChatUntil(() -> prefs().getString("mail", null) == null);
        assertEquals(0, prefs().getInt("giris", -1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoGiris.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendsAGiftForGold() throws Exception {
        // 30 gold pays for the second gift, "Kalp", priced at 20, which leaves 10 in both the gem
        // count and the backend.
        int me = me(30, 0);
        int other = partner("Zeynep");
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        socketOf(other, received);
        Mesaj screen = open(other, "Zeynep", 0);

        // The panel shows as soon as it is tapped, but its list fills later, so the test waits for
        // three items and an adapter.
        screen.findViewById(R.id.select_gift).performClick();
        assertEquals(View.VISIBLE, screen.giftListContent.getVisibility());
        runChatUntil(() -> screen.giftItems.size() == 3 && screen.giftList.getAdapter() != null);
        RecyclerView.ViewHolder kalp = holder(screen.giftList, 1);
        assertEquals("Kalp", text(kalp, R.id.isim));
        assertEquals("20", text(kalp, R.id.altin));
        kalp.itemView.findViewById(R.id.hediye_box).performClick();
        // Choosing a gift records its animation file name; after the send that field is empty
        // again.
        assertEquals("kalp.svga", screen.selectedGiftSvga);

        screen.findViewById(R.id.hediye_gonder).performClick();
        // The gift row is added at once as type 3, and the partner receives tur 3 with the gift's
        // image address in mesaj_resim.
        assertEquals(3, screen.messageItems.get(0).type);
        runChatUntil(() -> "10".equals(screen.chatPageGemCount.getText().toString()) && !received.isEmpty());
        assertEquals(10, backend.member(me).getInt("altin"));
        assertEquals(3, received.get(0).getInt("tur"));
        assertEquals("http://app-server.example/assets/hediyeler/kalp.png", received.get(0).getString("mesaj_resim"));
        assertEquals("", screen.selectedGiftSvga);
        // the animation is fetched, plays and leaves the queue
        runChatUntil(() -> screen.svgaLoader.urls.isEmpty());
        runChatUntil(() -> screen.giftListContent.getVisibility() == View.GONE);
    }

    @Test
    public void aGiftWithoutGoldOpensTheGoldPopUp() throws Exception {
        // The member has 10 gold and picks the third gift. The test expects the row added on send
        // to go once the backend refuses it, no gold to be taken, and no animation to be queued.
        int me = me(10, 0);
        int other = partner("Zeynep");
        // hbox 1 opens the gift panel together with the screen.
        Mesaj screen = open(other, "Zeynep", 1);
        assertEquals(View.VISIBLE, screen.giftListContent.getVisibility());
        runChatUntil(() -> screen.giftItems.size() == 3 && screen.giftList.getAdapter() != null);
        holder(screen.giftList, 2).itemView.findViewById(R.id.hediye_box).performClick();

        screen.send.performClick();
        assertEquals(1, screen.messageItems.size());
        runChatUntil(() -> screen.adModal.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.messageItems.size());
        assertEquals(10, backend.member(me).getInt("altin"));
        assertTrue(screen.svgaLoader.urls.isEmpty());
    }

    /**
     * Native graphics mode gives the picked and cropped image real pixels. With vip 1 the pick
     * goes ahead, and the partner receives tur 2.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsAnImageWhenVip() throws Exception {
        int me = me(0, 1);
        int other = partner("Zeynep");
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        socketOf(other, received);
        Mesaj screen = open(other, "Zeynep", 0);

        pickAndCrop(screen, screen.selectImage);
        runChatUntil(() -> !received.isEmpty());
        assertEquals(2, received.get(0).getInt("tur"));
        JSONObject[] stored = new JSONObject[1];
        // The stored message can arrive after the socket delivery, so the backend is polled inside
        // the wait. Exceptions are rethrown as AssertionError because a BooleanSupplier cannot
        // throw checked exceptions.
        runChatUntil(() -> {
            try {
                stored[0] = api("MesajDetay", "gonderen", String.valueOf(me), "alici", String.valueOf(other))
                        .getJSONArray("mesaj").optJSONObject(0);
                return stored[0] != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(2, stored[0].getInt("tur"));
        // Only the path part of the stored image address is used to find the upload among the
        // backend's assets, which must hold a non-empty file.
        String path = new URL(stored[0].getString("mesaj_resim")).getPath();
        assertTrue(backend.asset(path).length > 0);
    }

    @Test
    public void imagesAndCallsAreForVipMembers() throws Exception {
        me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // With vip 0, the image button opens the VIP pop-up and the phone button starts nothing;
        // the pop-up's next button leads to Vip.
        screen.selectImage.performClick();
        assertEquals(View.VISIBLE, screen.vipModal.getVisibility());
        screen.findViewById(R.id.phone_btn).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.vipNext.performClick();
        assertEquals(Vip.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipMemberCallsTheOtherMember() throws Exception {
        me(0, 1);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // With vip 1, the call starts directly with the partner's name and the empty photo that
        // open passed, and the VIP pop-up stays hidden.
        screen.findViewById(R.id.phone_btn).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCall.class.getName(), call.getComponent().getClassName());
        assertEquals("Zeynep", call.getStringExtra("username"));
        assertEquals("", call.getStringExtra("user_pic"));
        assertEquals(View.GONE, screen.vipModal.getVisibility());
    }

    @Test
    public void blocksAndUnblocks() throws Exception {
        int me = me(5, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // The block button sits inside the report pop-up. After blocking, MesajDetay reports engel
        // 1 and a text is refused at once; a second tap lifts the block and engel goes back to 0.
        screen.findViewById(R.id.report_btn).performClick();
        assertEquals(View.VISIBLE, screen.reportModal.getVisibility());
        screen.blockButton.performClick();
        runChatUntil(() -> screen.getString(R.string.engel_uyari).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.engeli_kaldir), screen.blockButton.getText().toString());
        assertEquals(1, api("MesajDetay", "gonderen", String.valueOf(me), "alici", String.valueOf(other)).getInt("engel"));
        screen.messageText.setText("Engelli misin?");
        screen.sendButton.performClick();
        assertEquals(screen.getString(R.string.engel_mesaj), ShadowToast.getTextOfLatestToast());

        screen.blockButton.performClick();
        runChatUntil(() -> screen.getString(R.string.engel_uyari2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.engelle), screen.blockButton.getText().toString());
        assertEquals(0, api("MesajDetay", "gonderen", String.valueOf(me), "alici", String.valueOf(other)).getInt("engel"));
    }

    @Test
    public void deletesTheConversation() throws Exception {
        int me = me(5, 0);
        int other = partner("Zeynep");
        backend.member(other).put("altin", 5);
        api("MesajGonder", "gonderen", String.valueOf(other), "alici", String.valueOf(me), "mesaj", "Silinecek mesaj");
        Mesaj screen = open(other, "Zeynep", 0);
        assertEquals(1, screen.messageItems.size());

        // Deleting asks first: only the pop-up's confirm button empties the conversation in the
        // backend and closes the screen.
        screen.clearButton.performClick();
        assertEquals(View.VISIBLE, screen.deleteModal.getVisibility());
        screen.deleteModalNext.performClick();
        runChatUntil(screen::isFinishing);
        assertEquals(0, api("MesajDetay", "gonderen", String.valueOf(me), "alici", String.valueOf(other))
                .getJSONArray("mesaj").length());
    }

    @Test
    public void reportsOpensTheProfileAndGoesBack() throws Exception {
        me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);

        // The complaint toast appears at once, and the report pop-up hides after time passes. Both
        // info_to_img and toUser then open the partner's profile with uyeid, and back finishes the
        // screen.
        screen.reportImg.performClick();
        screen.complaintButton.performClick();
        assertEquals(screen.getString(R.string.sikayet_uyari), ShadowToast.getTextOfLatestToast());
        runChatUntil(() -> screen.reportModal.getVisibility() == View.GONE);

        screen.findViewById(R.id.info_to_img).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(other), profile.getStringExtra("uyeid"));
        screen.toUser.performClick();
        assertEquals(String.valueOf(other), shadowOf(screen).getNextStartedActivity().getStringExtra("uyeid"));

        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRewardedAdAddsGold() throws Exception {
        int me = me(0, 0);
        int other = partner("Zeynep");
        Mesaj screen = open(other, "Zeynep", 0);
        // The rewarded ad must be loaded before the tap; watching it takes the member from 0 to 10
        // gold, as the toast and the backend show.
        runChatUntil(() -> screen.rewardedAd != null);

        screen.modalAdText.performClick();
        runChatUntil(() -> "Altın Yüklendi".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, backend.member(me).getInt("altin"));
    }
}
