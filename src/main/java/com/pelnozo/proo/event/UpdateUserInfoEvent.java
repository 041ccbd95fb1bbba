package com.pelnozo.proo.event;

//修改个人信息
public class UpdateUserInfoEvent {
}
