package com.shuyu.gsyvideoplayer.utils; public class OrientationUtils {}
