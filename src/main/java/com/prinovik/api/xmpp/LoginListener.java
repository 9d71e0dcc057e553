package com.prinovik.api.xmpp;

import b.f.a.a.j;

class LoginListener implements b.f.a.a.e.d<j.a_2> {
	@Override
	public void a(j.a_2 event) throws b.f.a.a.c.a_2 {
		System.out.println("---" + event.j().g().b() + "登录成功----");
	}
}
