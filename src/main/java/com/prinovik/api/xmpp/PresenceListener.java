package com.prinovik.api.xmpp;

class PresenceListener implements b.f.a.a.e.d<b.f.a.a.g.b.h.a_2.a_3> {
	@Override
	public void a(b.f.a.a.g.b.h.a_2.a_3 event) throws b.f.a.a.c.a_2 {
		System.out.println(String.format("Presence received:\t %1$s is now %2$s (%3$s)", event.b(), event.e(), event.f() != null ? event.f() : "none"));
	}
}
