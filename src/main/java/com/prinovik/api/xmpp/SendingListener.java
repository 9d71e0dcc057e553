package com.prinovik.api.xmpp;

import b.f.a.a.g_2;

class SendingListener implements b.f.a.a.e.d<g_2.a_2> {
	@Override
	public void a(g_2.a_2 event) throws b.f.a.a.c.a_2 {
		System.out.println(event.j().g().b() + "SENDING: " + event.c().a());
	}
}
