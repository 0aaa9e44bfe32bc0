/*
 * Enum with a single constant, SON_COMMENT, whose getNum returns the fixed number 25.
 */
package galsabex.showdo.normal.bean;

public enum OptionEnum
{
    SON_COMMENT(25);
    private int option_num;

    OptionEnum(int option_num)
    {
        this.option_num = option_num;
    }

    public int getNum()
    {
        return option_num;
    }
}
