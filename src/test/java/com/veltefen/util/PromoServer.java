package com.veltefen.util;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import stubs.PrServiceStub;

/** Starts the stand-in on a free port serving 8 pairs of stubs/card1.png and link, and points WSCaller at it. */
public class PromoServer {
	public final HttpServer server;
	public final String data;

	public PromoServer(File dir, String link) throws Exception {
		Files.copy(Path.of("stubs/card1.png"), dir.toPath().resolve("card1.png"));
		server = PrServiceStub.start(0, dir.toPath().resolve("promo.txt"));
		String base = "http://localhost:" + server.getAddress().getPort() + "/";
		data = String.join(InternalPrDialog.INSIDE_APP_SEPARATOR,
				Collections.nCopies(8, base + "card1.png" + InternalPrDialog.INSIDE_APP_SEPARATOR + link));
		Files.writeString(dir.toPath().resolve("promo.txt"), data);
		WSCaller.serviceUrl = base + "PrService.asmx";
	}
}
