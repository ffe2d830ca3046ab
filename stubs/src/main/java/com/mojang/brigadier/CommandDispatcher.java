// Stand-in for Brigadier's CommandDispatcher (host class): literal commands without arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		this.commands.put(command.getLiteral(), command.getCommand());
	}

	/** Runs the command typed (without its slash) for the source. */
	public int execute(String input, S source) {
		Command<S> command = this.commands.get(input.trim());
		if (command == null) {
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		}
		return command.run(new CommandContext<>(source));
	}
}
