/*
 * Tests the messages tab of MainActivity against the backend replacement. It covers the listed
 * conversations, the unread marker and the count in MainActivity.msgCountView, taps on a row, a
 * photo and the match shortcut, paging on scroll, and refresh. Conversations are seeded before the
 * tab opens, through send or MemberEvents.call. conversations then waits for the fragment's
 * adapter, and row casts a laid-out child to MessageViewHolder.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.listeners.MessagesFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

/** The messages tab: the conversations with their unread count, opening a chat or a profile, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends TabsTest {

    /**
     * Returns once the fragment's adapter is set; the tests read messages.messages straight after,
     * so the first load is expected to be in by then.
     */
    static MessagesFragment conversations(MainActivity main) throws InterruptedException {
        MessagesFragment messages = tab(main, MessagesFragment.class);
        idleUntil(() -> messages.adapter != null);
        return messages;
    }

    /**
     * The sender's gold is set to 1000 first, so the seeded message is not refused for lack of
     * gold.
     */
    static void send(JSONObject from, JSONObject to, String text) throws Exception {
        from.put("altin", 1000);
        MemberEvents.message(id(from), id(to), text);
    }

    /**
     * The base class's row gives the child view at that position; this overload returns its holder
     * cast to the fragment's type.
     */
    static MessagesFragment.MessageViewHolder row(MessagesFragment messages, int position) {
        return (MessagesFragment.MessageViewHolder) messages.recyclerView.getChildViewHolder(row(messages.recyclerView, position));
    }

    @Test
    public void listsTheConversationsAndCountsTheUnread() throws Exception {
        JSONObject me = me("Aslı", 0);
        send(member("Bülent", "2"), me, "Merhaba");
        // The image goes from this member to Cenk after Bülent's text, and Cenk's conversation is
        // listed first. Its preview is replaced by the send_ımage_parrent string, and it has no
        // unread marker because this member sent it. Bülent's received text shows the marker and
        // makes the tab count 1.
        MemberEvents.call("ResimGonder", "gonderen", String.valueOf(id(me)), "alici", String.valueOf(id(member("Cenk", "2"))), "resim", "AAAA");
        MessagesFragment messages = conversations(openMain());
        assertEquals(2, messages.messages.size());
        MessagesFragment.MessageViewHolder image = row(messages, 0);
        assertEquals("Cenk", image.nameView.getText().toString());
        assertEquals(messages.getString(R.string.send_ımage_parrent), image.messageView.getText().toString());
        assertEquals(View.GONE, image.newMessageIcon.getVisibility());
        MessagesFragment.MessageViewHolder text = row(messages, 1);
        assertEquals("Merhaba", text.messageView.getText().toString());
        assertEquals(View.VISIBLE, text.newMessageIcon.getVisibility());
        assertEquals("1", MainActivity.msgCountView.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.msgCountView.getVisibility());
    }

    @Test
    public void aRowOpensTheChatWithTheOtherMember() throws Exception {
        JSONObject me = me("Dilek", 0);
        JSONObject other = member("Erdem", "2");
        send(other, me, "Selam");
        MainActivity main = openMain();
        MessagesFragment messages = conversations(main);
        // The test waits until MainActivity.userId holds the logged-in member's id before tapping,
        // so the tap happens after the login has finished.
        idleUntil(() -> MainActivity.userId.equals(String.valueOf(id(me))));
        row(messages, 0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), intent.getComponent().getClassName());
        assertEquals("Erdem", intent.getStringExtra("isim"));
        assertEquals(String.valueOf(id(other)), intent.getStringExtra("misafirid"));
        // The intent carries the listed conversation's id, the other member as misafirid, and hbox
        // 0, so the gift panel stays closed.
        assertEquals(String.valueOf(messages.messages.get(0).id), intent.getStringExtra("id"));
        assertEquals(0, intent.getIntExtra("hbox", -1));
    }

    @Test
    public void aPhotoOpensTheOtherMembersProfile() throws Exception {
        JSONObject me = me("Feride", 0);
        JSONObject other = member("Gürkan", "2");
        send(me, other, "Nasilsin");
        MainActivity main = openMain();
        MessagesFragment messages = conversations(main);
        idleUntil(() -> MainActivity.userId.equals(String.valueOf(id(me))));
        row(messages, 0).photoView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(id(other)), intent.getStringExtra("uyeid"));
    }

    @Test
    public void theMatchShortcutOpensTheMatch() throws Exception {
        me("Hande", 0);
        MainActivity main = openMain();
        conversations(main).match_x.performClick();
        assertEquals(Eslesme.class.getName(), next(main));
    }

    @Test
    public void scrollingToTheEndLoadsMoreConversations() throws Exception {
        JSONObject me = me("İpek", 0);
        // 25 conversations from 25 different members, of which the first load lists 20.
        for (int i = 0; i < 25; i++) {
            send(member("Kuzey " + i, "2"), me, "Mesaj" + i);
        }
        MessagesFragment messages = conversations(openMain());
        assertEquals(20, messages.messages.size());
        layOut(messages.recyclerView);
        // A large scroll reaches the end and shows kapali_kutu while the next page loads. After
        // 1500 ms the list holds all 25, and the id set confirms no conversation repeats across
        // the pages.
        messages.recyclerView.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, messages.kapali_kutu.getVisibility());
        pass(1500);
        idleUntil(() -> messages.messages.size() == 25 && messages.kapali_kutu.getVisibility() == View.GONE);
        HashSet<Integer> ids = new HashSet<>();
        for (MessagesFragment.MessageItem item : messages.messages) {
            ids.add(item.id);
        }
        assertEquals(25, ids.size());
    }

    @Test
    public void pullingToRefreshShowsNewConversations() throws Exception {
        JSONObject me = me("Lütfiye", 0);
        MessagesFragment messages = conversations(openMain());
        // With no conversations, bos_kutu is shown and the tab count is hidden.
        assertEquals(View.VISIBLE, messages.bos_kutu.getVisibility());
        assertEquals(View.GONE, MainActivity.msgCountView.getVisibility());
        send(member("Murat", "2"), me, "Gunaydin");
        // onRefresh reloads the list; once time passes, Murat's conversation is listed and the
        // count reads 1.
        messages.onRefresh();
        pass(1500);
        idleUntil(() -> messages.messages.size() == 1);
        assertEquals("Murat", messages.messages.get(0).name);
        assertEquals("1", MainActivity.msgCountView.getText().toString());

        // a reload keeps the shown conversations until its answer replaces them
        send(member("Nuri", "2"), me, "Merhaba");
        // loadMessages does not clear the list first: right after the call the adapter still
        // counts 1, and only the answer raises it to 2.
        messages.loadMessages();
        assertEquals(1, messages.adapter.getItemCount());
        idleUntil(() -> messages.messages.size() == 2);
    }
}
