package galsabex.showdo.common.tool;

/**
 * 版本升级
 */

public class VersionUpdate {
}
