package com.shuyu.gsyvideoplayer.utils; public class NetworkUtils {}
