package com.solmerel.memories.bean;

//专辑分类 item实体
public class AlbumClassBean {
}
