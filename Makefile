.PHONY: build test run

build:
	javac -d build $$(find src stubs -name '*.java')

test: build
	java -cp build nsevpTest

run: build
	java -cp build Browser
