/*
 * Names the four fans and follow lists, for the current user and for other users, by the codes 101
 * to 104. It also reports success or failure of a first load or a load-more for each list with the
 * codes 1 to 19. Every result code is distinct, and 10 to 12 are unused.
 */
package galsabex.showdo.my.common;

public class MyConstants {
    public static final String FANS_FLAG="fans_flag";
    public static final String FAVOURITE_FLAG="favourite_flag";
    /**
     * List codes start at 101, so they never equal a result code from the 1 to 19 range below.
     */
    public static final int  FANS_USERS = 101;
    //我的关注
    public static final int  FAVOURITE = 103;
    //别人的关注
    public static final int  OTHER_FAVOURITE = 104;
    //别人的粉丝
    public static final int  OTHER_FANS_USERS = 102;
    //我的关注获取加载更多数据失败
    public static final int FAVOURITE_MORE_FAIL = 8;
    //我的关注获取加载更多数据成功
    public static final int FAVOURITE_MORE_SUCCESS = 6;
    //我的关注获取数据失败
    public static final int FAVOURITE_FAIL = 7;
    //我的关注获取数据成功
    public static final int FAVOURITE_SUCCESS = 5;
    //他的关注获取加载更多数据失败
    public static final int OTHER_FAVOURITE_MORE_FAIL = 14;
    //他的关注获取加载更多数据成功
    public static final int OTHER_FAVOURITE_MORE_SUCCESS = 13;
    //他的关注获取数据失败
    public static final int OTHER_FAVOURITE_FAIL = 15;
    //他的关注获取数据成功
    public static final int OTHER_FAVOURITE_SUCCESS = 9;
    //他的粉丝获取加载更多数据失败
    public static final int OTHER_FANS_MORE_FAIL = 19;
    //他的粉丝获取加载更多数据成功
    public static final int OTHER_FANS_MORE_SUCCESS = 18;
    //我的粉丝获取加载更多数据失败
    public static final int FANS_MORE_FAIL = 17;
    //我的粉丝获取加载更多数据成功
    public static final int FANS_MORE_SUCCESS = 16;
    //我的粉丝获取数据成功
    public static final int FANS_USERS_SUCCESS =1;
    //我的粉丝获取数据失败
    public static final int FANS_USERS_FAIL = 2;
    //他的粉丝获取数据成功
    public static final int OTHER_FANS_USERS_SUCCESS = 3;
    //他的粉丝获取数据失败
    public static final int OTHER_FANS_USERS_FAIL = 4;
}
