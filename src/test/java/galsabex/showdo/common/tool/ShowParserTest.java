/*
 * Feeds JSON strings to ShowParser and checks the parsed beans. Escaped or URL-encoded messages
 * must come out decoded, absent keys must become empty strings and zeros, and parseADBMsg must
 * read the provinces from an app asset.
 */
package galsabex.showdo.common.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.my.bean.MyLoginMsg;

/** The parsers' rules that rest on the core: decoding server text, missing keys, the region tree. */
@RunWith(RobolectricTestRunner.class)
public class ShowParserTest {

    @Test
    public void failedLoginKeepsCodeAndDecodesTheMessage() {
        MyLoginMsg escaped = ShowParser.getInstance().parseLogin("{\"code\":3,\"message\":\"\\\\u5bc6\\\\u7801\\\\u9519\\\\u8bef\"}");
        assertEquals(3, escaped.getCode());
        assertEquals("密码错误", escaped.getMessage());

        // Here + must decode to a space, as in form URL encoding, while the %XX bytes decode as
        // UTF-8.
        MyLoginMsg urlEncoded = ShowParser.getInstance().parseLogin("{\"code\":2,\"message\":\"%E7%94%A8%E6%88%B7+%E4%B8%8D%E5%AD%98%E5%9C%A8\"}");
        assertEquals("用户 不存在", urlEncoded.getMessage());
    }

    @Test
    public void missingKeysReadAsEmptyAndZero() {
        // setting is an empty object, so even the nested notification_order must fall back to 0
        // rather than fail.
        MyLoginMsg login = ShowParser.getInstance().parseLogin("{\"code\":0,\"user_id\":\"42\",\"setting\":{}}");
        assertEquals("42", login.getUser_id());
        assertEquals("", login.getNick_name());
        assertEquals(0, login.getIf_vip());
        assertEquals(0, login.getSetting().getNotificationSetting().getNotification_order());
    }

    @Test
    public void provincesComeFromTheLocationAsset() {
        List<AddressDBMsg> provinces = ShowParser.getInstance().parseADBMsg();
        assertEquals("北京市", provinces.get(0).getName());
        assertEquals(1, provinces.get(0).getUpid());
    }
}
